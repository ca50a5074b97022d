/*
 * Copies a jar from the app's assets into private storage and splices its classes into the app's
 * own PathClassLoader by rewriting the loader's private fields through reflection.
 * loadJarFromAssets drives it: prepareDex copies the bytes, then addIcs on API level 14 and up, or
 * add below it, appends the new dex entries after the loader's existing ones.
 */
package com.zenrolio.foundation.advertising.metaps;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ClassLoaderInjector
{
	/**
	 * Looks the field up on the given class rather than on obj's runtime class, so a field
	 * declared on a superclass such as BaseDexClassLoader is reachable; setAccessible lets private
	 * fields be read.
	 */
	protected static Object getField(Object obj, Class cl, String field) throws NoSuchFieldException, IllegalAccessException
	{
		Field f = cl.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(obj);
	}

	protected static void setField(Object obj, Class cl, String field, Object val) throws NoSuchFieldException, IllegalAccessException
	{
		Field f = cl.getDeclaredField(field);
		f.setAccessible(true);
		f.set(obj, val);
	}

	/**
	 * Builds a new array of array1's component type holding array1's elements then array2's, e.g.
	 * lengths 2 and 1 give a length-3 array whose index 2 holds array2[0].
	 */
	protected static Object joinArrays(Object array1, Object array2)
	{
		Class compType = array1.getClass().getComponentType();
		int len1 = Array.getLength(array1);
		int len2 = Array.getLength(array2);
		int len = len1 + len2;
		
		Object result = Array.newInstance(compType, len);
		
		for (int i = 0; i < len1; i++)
		{
			Array.set(result, i, Array.get(array1, i));
		}

		for (int i = len1; i < len; i++)
		{
			Array.set(result, i, Array.get(array2, i - len1));
		}
		
		return result;
	}

	/**
	 * Concatenates the same-named field of the DexClassLoader onto the PathClassLoader's copy, so
	 * the path loader ends up holding the new jar's entries after its own.
	 */
	private static void joinArrayFields(PathClassLoader path, DexClassLoader dex, String fieldName) throws IllegalAccessException, NoSuchFieldException
	{
		Object field1 = getField(path, PathClassLoader.class, fieldName);
		Object field2 = getField(dex, DexClassLoader.class, fieldName);
		Object joinedField = joinArrays(field1, field2);
		setField(path, PathClassLoader.class, fieldName, joinedField);
	}

	private static void joinToPaths(PathClassLoader path, String[] otherPaths) throws IllegalAccessException, NoSuchFieldException
	{
		Object mPaths = getField(path, PathClassLoader.class, "mPaths");
		Object paths = joinArrays(mPaths, otherPaths);
		setField(path, PathClassLoader.class, "mPaths", paths);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private static Object getPathList(BaseDexClassLoader loader) throws IllegalAccessException, NoSuchFieldException
	{
        return getField(loader, BaseDexClassLoader.class, "pathList");
    }      
	
	private static Object getDexElements(Object pathList) throws IllegalAccessException, NoSuchFieldException
	{
        return getField(pathList, pathList.getClass(), "dexElements");
    }
	
	private static void setDexElements(Object pathList, Object dexElements) throws IllegalAccessException, NoSuchFieldException
	{
        setField(pathList, pathList.getClass(), "dexElements", dexElements);
    }  

	private static void addIcs(File dexFile, File dexOutput, PathClassLoader path) 
	{        
		try
		{
			Class<?> dexPathListClass = Class.forName("dalvik.system.DexPathList");
            // A separate DexPathList over the copied jar supplies the new dex elements. It uses
            // the app loader, no native library path, and dexOutput for optimized files.
            Constructor<?> dexPathListConstructor = dexPathListClass.getConstructor(ClassLoader.class, String.class, String.class, File.class);
            Object dexPathList = dexPathListConstructor.newInstance(path, dexFile.getAbsolutePath(), null, dexOutput);

            Object baseDexElements  = getDexElements(getPathList(path)); 
            Object newDexElements   = getDexElements(dexPathList); 
            
            // The app loader's elements stay first and the new ones follow.
            setDexElements(getPathList(path), joinArrays(baseDexElements, newDexElements));
		}
        catch (Exception e)
    	{
    		// Exceptions are logged and rethrown here, so loadJarFromAssets returns false.
    		Log.e("ClassLoaderInjector", "Error", e);
    		throw new RuntimeException(e);
    	}
	}

	private static void add(File dexFile, File dexOutput, PathClassLoader path) 
	{
		try
		{
			// This loader is only read for its mFiles, mZips and mDexs arrays, which are appended
			// to the path loader below.
			DexClassLoader dex = new DexClassLoader(dexFile.getAbsolutePath(), dexOutput.getAbsolutePath(), null, path);
			String mPath = (String) getField(path, PathClassLoader.class, "path");
			// The colon-separated path string grows by one entry, e.g. "/base.apk" becomes
			// "/base.apk:" followed by the copied jar's absolute path.
			setField(path, PathClassLoader.class, "path", mPath + ":" + dexFile.getAbsolutePath());
			joinToPaths(path, new String[] { dexFile.getAbsolutePath() });
			joinArrayFields(path, dex, "mFiles");
			joinArrayFields(path, dex, "mZips");
			joinArrayFields(path, dex, "mDexs");
		}
    	catch (Exception e)
    	{
    		// Exceptions are logged and rethrown here, so loadJarFromAssets returns false.
    		Log.e("ClassLoaderInjector", "Error", e);
    		throw new RuntimeException(e);
    	}
	}

	/**
	 * Copies the asset into dexOutput in 8192-byte chunks until read returns -1. FileOutputStream
	 * without append truncates any earlier copy.
	 */
	private static void prepareDex(Context context, String assetName, File dexOutput) throws IOException
	{
		BufferedInputStream bis = null;
		OutputStream dexWriter = null;

		try
		{
			bis = new BufferedInputStream(context.getAssets().open(assetName));
			dexWriter = new BufferedOutputStream(new FileOutputStream(dexOutput));
			byte[] buf = new byte[8192];
			int len;
			
			while((len = bis.read(buf, 0, 8192)) > 0)
		    {
		    	dexWriter.write(buf, 0, len);
		    }
		}
		finally
		{
			if (dexWriter != null)
				dexWriter.close();
			if (bis != null)
				bis.close();
		}
	}

	public static boolean loadJarFromAssets(Context context, String assetName)
	{
		boolean result;
		
		try
		{
			// The copy is named after the asset inside the private "dex" directory and is
			// rewritten on every call.
			File dexInternalStoragePath = new File(context.getDir("dex", Context.MODE_PRIVATE), assetName);

			prepareDex(context, assetName, dexInternalStoragePath);
			
			File optimizedDexOutputPath = context.getDir("outdex", Context.MODE_PRIVATE);
	        
			if (Build.VERSION.SDK_INT >= 14)
			{
				// A context class loader that is not a PathClassLoader fails this cast and is
				// caught below as a false result.
				addIcs(dexInternalStoragePath, optimizedDexOutputPath, (PathClassLoader)context.getClassLoader());
			}
			else
			{
				add(dexInternalStoragePath, optimizedDexOutputPath, (PathClassLoader)context.getClassLoader());
			}

			result = true;
		}
		catch (Exception exception)
		{
			result = false;
		}
		
		return result;
	}
	
}
