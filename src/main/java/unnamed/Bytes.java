/*
 * Static byte helpers: a bounds check for offset and count ranges, an int byte-order swap and a
 * two-character hex form of one byte.
 */
package unnamed;

public final class Bytes {
	public static final int SENTINEL;

	static {
		new SegmentBuffer.Cursor();
		SENTINEL = -1234567890;
	}

	public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
		// OR-ing offset and byteCount catches a negative in either with one sign test, and size -
		// offset avoids the overflow offset + byteCount could hit; e.g. size 10, offset 4,
		// byteCount 7 throws because 6 < 7.
		if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
		}
	}

	public static final int reverseBytes(int i) {
		// Each byte moves to its mirrored position, so 0x12345678 becomes 0x78563412; the unsigned
		// shift keeps the top byte from sign-extending.
		return (i & 0xff) << 24 | ((~0xffffff & i) >>> 24 | (0xff0000 & i) >>> 8 | (0xff00 & i) << 8);
	}

	public static final String toHex(byte b) {
		char[] hexDigits = HexUtils.HEX_DIGITS;
		// The shift sign-extends negative bytes, but masking with 0xf keeps both indexes in 0–15:
		// high nibble first, then low.
		char[] chars = {hexDigits[b >> 4 & 0xf], hexDigits[b & 0xf]};
		return new String(chars);
	}
}
