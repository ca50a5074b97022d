package com.garvevo.mobilesdk.commons.crypto;

import com.garvevo.mobilesdk.publisher.ErrorCause;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesAlgorithm implements CryptoAlgorithm {

	private byte[] initializationVector = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private byte[] key;

	private static final String ALGORITHM_INIT = "AES/CBC/NoPadding";

	@Override
	public byte[] encrypt(byte[] input) throws CryptoException {
		try {
			byte[] key = getKey();
			SecretKeySpec secureKey = new SecretKeySpec(key, "AES");
			IvParameterSpec iv = new IvParameterSpec(initializationVector);
			Cipher cipher = Cipher.getInstance(ALGORITHM_INIT);
			cipher.init(Cipher.ENCRYPT_MODE, secureKey, iv);

			/*
			 * Input must be a multiple of blocksize: pad to the right with
			 * spaces.
			 */
			int blockSize = cipher.getBlockSize();
			int remainderBytes = input.length % blockSize;
			if (remainderBytes != 0) {
				int paddingBytes = blockSize - remainderBytes;

				byte[] tmpData = new byte[input.length + paddingBytes];
				System.arraycopy(input, 0, tmpData, 0, input.length);

				for (int i = 0; i < paddingBytes; ++i) {
					tmpData[input.length + i] = " ".getBytes()[0];
				}

				input = tmpData;
			}

			return cipher.doFinal(input);
		}
		catch (Exception e) {
			throw new CryptoException(ErrorCause.UNDEFINED, e);
		}
	}

	@Override
	public byte[] decrypt(byte[] input) throws CryptoException {
		try {
			SecretKeySpec secureKey = new SecretKeySpec(getKey(), "AES");
			IvParameterSpec iv = new IvParameterSpec(initializationVector);
			Cipher cipher = Cipher.getInstance(ALGORITHM_INIT);
			cipher.init(Cipher.DECRYPT_MODE, secureKey, iv);
			return cipher.doFinal(input);
		}
		catch (Exception e) {
			throw new CryptoException(ErrorCause.UNDEFINED, e);
		}
	}

	/**
	 * Returns the key used in this algorithm.If it does not exist, a new key is
	 * created.
	 *
	 * @return An array of bytes with the key's representation.
	 * @throws NoSuchAlgorithmException
	 *             When trying to generate a new key if the AES algorithm is not
	 *             available.
	 */
	public byte[] getKey() throws NoSuchAlgorithmException {
		if (this.key == null) {
			KeyGenerator keyGen = KeyGenerator.getInstance("AES");
			keyGen.init(128);
			this.key = keyGen.generateKey().getEncoded();
		}
		return this.key;
	}

	/**
	 * Load a new key to be used with the algorithm.
	 *
	 * @param key
	 *            An array of bytes with the key's representation.
	 */
	public void setKey(final byte[] key) {
		this.key = key;
	}

	/**
	 * Load a new key to be used with the algorithm.
	 *
	 * @param key
	 *            A String with the key's representation.
	 */
	public void setKey(final String key) {
		this.key = key.getBytes();
	}
}
