package com.garvevo.mobilesdk.commons.persistence;

import com.garvevo.mobilesdk.publisher.BaseException;
import com.garvevo.mobilesdk.publisher.ErrorCause;

/**
 * Special {@code Exception} used by the Data Access Object to signal
 * it's failure to execute CRUD operations.
 */
public class DAOException extends BaseException {

	private static final long serialVersionUID = -1733493188741481436L;

	/**
	 * Every constructor requires an ErrorCause, which is handed unchanged to BaseException along
	 * with any message or cause.
	 */
	public DAOException(final ErrorCause cause) {
		super(cause);
	}

	public DAOException(final ErrorCause cause, final String message, final Throwable exception) {
		super(cause, message, exception);
	}

	public DAOException(final ErrorCause cause, final String message) {
		super(cause, message);
	}

	public DAOException(final ErrorCause cause, final Throwable exception) {
		super(cause, exception);
	}

}
