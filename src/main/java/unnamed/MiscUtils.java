/*
 * Unrelated static helpers: file-message formatting, a first-match regex lookup, OR-ing flag sets,
 * mapping camera access errors to CameraUnavailableException codes, and building a JSON path
 * string.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;

public final class MiscUtils {

	/**
	 * Produces "a.txt -> b.txt: reason"; the arrow part and the reason part are each left out when
	 * null.
	 */
	public static final String formatFileMessage(File file, File file2, String string3) {
		StringBuilder sb = new StringBuilder(file.toString());
		if (file2 != null) {
			sb.append(" -> " + file2);
		}
		if (string3 != null) {
			sb.append(": ".concat(string3));
		}
		return sb.toString();
	}

	public static final RegexMatch findMatch(Matcher matcher, CharSequence charSequence) {
		// find(0) resets the matcher and searches from the start; null means no match.
		if (!matcher.find(0)) {
			return null;
		}
		return new RegexMatch(matcher, charSequence);
	}

	/**
	 * ORs every Flag's value together; an empty set gives 0.
	 */
	public static final int combineFlags(Set set) {
		Iterator iterator = set.iterator();
		int flags = 0;
		while (iterator.hasNext()) {
			flags |= ((Flag) iterator.next()).getValue();
		}
		return flags;
	}

	public static CameraUnavailableException toCameraUnavailable(CameraAccessExceptionCompat cameraAccessExceptionCompat) {
		// Reasons 1 to 5 keep their number, 10001 becomes 6, and anything else becomes 0; e.g.
		// reason 3 gives 3, reason 7 gives 0.
		int reason = cameraAccessExceptionCompat.a;
		int code = 1;
		if (reason != 1) {
			code = 2;
			if (reason != 2) {
				code = 3;
				if (reason != 3) {
					code = 4;
					if (reason != 4) {
						code = 5;
						if (reason != 5) {
							code = reason != 10001 ? 0 : 6;
						}
					}
				}
			}
		}
		return new CameraUnavailableException(code, cameraAccessExceptionCompat);
	}

	/**
	 * Reads only the first depth entries: scopes 1 and 2 add [index], 3 to 5 add .name (just a dot
	 * when name is null), others add nothing; scopes {3,1}, names {"items",null}, indices {0,4}
	 * give "$.items[4]".
	 */
	public static String buildJsonPath(int depth, int[] scopes, String[] names, int[] indices) {
		StringBuilder sb = new StringBuilder("$");
		for (int i = 0; i < depth; i++) {
			int scope = scopes[i];
			if (scope != 1 && scope != 2) {
				if (scope == 3 || scope == 4 || scope == 5) {
					sb.append('.');
					String name = names[i];
					if (name != null) {
						sb.append(name);
					}
				}
			} else {
				sb.append('[');
				sb.append(indices[i]);
				sb.append(']');
			}
		}
		return sb.toString();
	}
}
