package com.garvevo.mobilesdk.commons.crypto;

import com.garvevo.mobilesdk.publisher.BaseException;
import com.garvevo.mobilesdk.publisher.ErrorCause;

/**
 * Exception thrown by the {@link com.garvevo.mobilesdk.commons.crypto} package.
 */
public class CryptoException extends BaseException {

	/**
	 * Class Id to facilitate versioning via the {@link java.io.Serializable} interface.
	 */
	private static final long serialVersionUID = 8047399467628711094L;

	/**
	 * @see com.garvevo.mobilesdk.publisher.BaseException#BaseException(ErrorCause)
	 */
	public CryptoException(final ErrorCause cause) {
		super(cause);
	}

	/**
	 * @see com.garvevo.mobilesdk.publisher.BaseException#BaseException(ErrorCause, String, Throwable)
	 */
	public CryptoException(final ErrorCause cause, final String message, final Throwable throwable) {
		super(cause, message, throwable);
	}

	/**
	 * @see com.garvevo.mobilesdk.publisher.BaseException#BaseException(ErrorCause, String)
	 */
	public CryptoException(final ErrorCause cause, final String message) {
		super(cause, message);
	}

	/**
	 * @see com.garvevo.mobilesdk.publisher.BaseException#BaseException(ErrorCause, Throwable)
	 */
	public CryptoException(final ErrorCause cause, final Throwable th) {
		super(cause, th);
	}

}
