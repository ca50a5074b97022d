package unnamed;

/**
 * Writes 2 * (upToTupleNumber - tupleNumber) bytes into destObject starting at i, so the array
 * needs that much room. Example: tupleNumber 0 and upToTupleNumber 8 write all 8 bytes as 16
 * characters. Nothing is written when upToTupleNumber <= tupleNumber.
 */
public class BytePacker {
    // Writes two hex characters for each byte of j, from byte tupleNumber up to
    // byte upToTupleNumber - 1 counted from the most significant byte.
    public static final void writeHexBytes(
            long j,
            int i,
            int tupleNumber,
            int upToTupleNumber,
            byte[] destObject) {
        int byteIndex = 7 - tupleNumber;
        int lastByteIndex = 8 - upToTupleNumber;
        if (lastByteIndex <= byteIndex) {
            byte b;
            int byteValue;
            int offset = i;
            while (true) {
                // Shifting by byteIndex * 8 brings the wanted byte down to the low 8 bits.
                byteValue = (int) ((j >> (byteIndex << 3)) & 255);
                int hexPair = HexCodec.hexEncodeTable[byteValue];
                // The table entry packs the first character in bits 8-15 and the second in bits
                // 0-7.
                b = (byte) (hexPair >> 8);
                int next = offset + 1;
                destObject[offset] = b;
                b = (byte) hexPair;
                offset = next + 1;
                destObject[next] = b;
                if (byteIndex == lastByteIndex) {
                    return;
                }
                byteIndex--;
            }
        }
    }
}
