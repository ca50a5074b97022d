package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedDispatcher;

import com.zenrolio.foundation.android.BaseApplication;

import java.io.EOFException;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Locale;

/**
 * Shared instance. Both lifecycle callbacks do nothing, and the class also hosts static helpers.
 */
public final class NetworkAddressUtils implements ActivityLifecycleListener2 {
    public static final NetworkAddressUtils INSTANCE = new NetworkAddressUtils();

    @Override // unnamed.ActivityLifecycleListener2
    public void onBeforeShow(BaseApplication baseApplication) {
    }

    @Override // unnamed.ActivityLifecycleListener2
    public void onAfterShow(BaseApplication baseApplication) {
    }

    public static void addOnBackPressedCallback(OnBackPressedDispatcher onBackPressedDispatcher, LifecycleOwner lifecycleOwner, Function1 function1) {
        CallbackAdapter onBackPressedCallback = new CallbackAdapter(function1);
        // A null lifecycle owner takes the owner-less registration path.
        if (lifecycleOwner != null) {
            onBackPressedDispatcher.a(lifecycleOwner, onBackPressedCallback);
        } else {
            onBackPressedDispatcher.b(onBackPressedCallback);
        }
    }

    /**
     * Replaces both arrays with fresh ones of the same size. Old contents are dropped and count is
     * not changed.
     */
    public static final void allocateBuckets(HashBuckets hashBuckets, int size) {
        hashBuckets.hashes = new int[size];
        hashBuckets.keys = new Object[size];
    }

    /**
     * Parses input[pos, limit) as IPv6 text and returns null on any malformed input. At most one
     * "::" is allowed, and a dotted IPv4 tail is accepted. Example "1::2": bytes 0-1 hold 1, "::"
     * reserves 2-3 and marks index 4, and "2" lands at 4-5.
     */
    public static final InetAddress parseIpv6Address(int pos, int limit, String input) {
        byte[] address = new byte[16];
        int byteCount = 0;
        int compressionIndex = -1;
        int groupStart = -1;
        while (pos < limit) {
            // More than eight groups.
            if (byteCount == 16) {
                return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && StringReplacer.regionMatches(pos, input, "::", false)) {
                // A second "::" is ambiguous.
                if (compressionIndex != -1) {
                    return null;
                }
                byteCount += 2;
                compressionIndex = byteCount;
                // A trailing "::" has nothing after it.
                if (afterColons == limit) {
                    break;
                }
                groupStart = afterColons;
            } else {
                // Every group after the first needs a single ':' before it. A '.' means the group
                // just read started an IPv4 tail.
                if (byteCount != 0) {
                    if (!StringReplacer.regionMatches(pos, input, ":", false)) {
                        if (StringReplacer.regionMatches(pos, input, ".", false)) {
                            // An embedded IPv4 address fills the last four bytes
                            int ipv4Offset = byteCount - 2;
                            int ipv4Index = ipv4Offset;
                            int partEnd;
                            for (; groupStart < limit; groupStart = partEnd) {
                                // More than four octets would run past the 16 bytes.
                                if (ipv4Index == 16) {
                                    return null;
                                }
                                if (ipv4Index != ipv4Offset) {
                                    if (input.charAt(groupStart) != '.') {
                                        return null;
                                    }
                                    groupStart++;
                                }
                                int octet = 0;
                                for (partEnd = groupStart; partEnd < limit; partEnd++) {
                                    char c = input.charAt(partEnd);
                                    if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                                        break;
                                    }
                                    // Leading zeros are rejected: "0" is valid, while "01" and
                                    // "00" are not.
                                    if (octet == 0 && groupStart != partEnd) {
                                        return null;
                                    }
                                    octet = octet * 10 + c - 48;
                                    if (octet > 255) {
                                        return null;
                                    }
                                }
                                if (partEnd - groupStart == 0) {
                                    return null;
                                }
                                address[ipv4Index] = (byte) octet;
                                ipv4Index++;
                            }
                            // Exactly four octets are required, overwriting the two bytes taken by
                            // the misread hex group.
                            if (ipv4Index == byteCount + 2) {
                                byteCount += 2;
                                break;
                            }
                        }
                        return null;
                    }
                    pos++;
                }
                groupStart = pos;
            }
            int value = 0;
            // Reads every hex digit, then rejects groups longer than four, so a group never
            // exceeds 0xFFFF.
            for (pos = groupStart; pos < limit; pos++) {
                int digit = HexParser.digitValue(input.charAt(pos));
                if (digit == -1) {
                    break;
                }
                value = (value << 4) + digit;
            }
            int groupLength = pos - groupStart;
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            address[byteCount] = (byte) ((value >>> 8) & 255);
            address[byteCount + 1] = (byte) (value & 255);
            byteCount += 2;
        }
        // Without "::", exactly eight groups are required.
        if (byteCount != 16) {
            if (compressionIndex == -1) {
                return null;
            }
            // Move the bytes after "::" to the end and zero-fill the gap
            int tailLength = byteCount - compressionIndex;
            // Continuing "1::2": bytes 4-5 move to 14-15, and 4-13 are zeroed.
            System.arraycopy(address, compressionIndex, address, 16 - tailLength, tailLength);
            Arrays.fill(address, compressionIndex, (16 - byteCount) + compressionIndex, (byte) 0);
        }
        try {
            // Java returns an Inet4Address for IPv4-mapped input. The array is always 16 bytes, so
            // the checked length exception is rethrown unchecked.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    public static final int indexOfNull(HashBuckets hashBuckets) {
        // A null key is looked up under hash 0.
        return indexOfElement(hashBuckets, null, 0);
    }

    /**
     * Binary search on the sorted hashes, then a scan of neighbors with the same hash for the key.
     * A miss returns ~insertion point. Example: hashes [3,5,5,9] with an absent key of hash 5
     * returns ~3 = -4.
     */
    public static final int indexOfElement(HashBuckets hashBuckets, Object obj, int hash) {
        int count = hashBuckets.count;
        if (count == 0) {
            return -1;
        }
        int index;
        try {
            index = GeneralUtils.binarySearchInt(count, hash, hashBuckets.hashes);
        } catch (IndexOutOfBoundsException unused) {
            // An index failure means count and the arrays disagree, which is reported as
            // concurrent modification.
            throw new ConcurrentModificationException();
        }
        if (index < 0 || Intrinsics.areEqual(obj, hashBuckets.keys[index])) {
            return index;
        }
        int end = index + 1;
        while (end < count && hashBuckets.hashes[end] == hash) {
            if (Intrinsics.areEqual(obj, hashBuckets.keys[end])) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && hashBuckets.hashes[start] == hash) {
            if (Intrinsics.areEqual(obj, hashBuckets.keys[start])) {
                return start;
            }
            start--;
        }
        // Inserting just past the equal-hash run keeps the hashes sorted.
        return ~end;
    }

    /**
     * Heuristic over a copy of at most the first 64 bytes and 16 code points, so the source is not
     * consumed. Any control character other than whitespace gives false. An empty buffer gives
     * true.
     */
    public static final boolean isProbablyUtf8(Buffer2 buffer2) {
        try {
            Buffer2 prefix = new Buffer2();
            buffer2.copyTo(prefix, 0L, buffer2.size <= 64 ? buffer2.size : 64);
            int i = 0;
            while (true) {
                if (i >= 16) {
                    break;
                }
                i++;
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }

    /**
     * Returns a lowercase ASCII domain or canonical IP text, or null when invalid. A ':' anywhere
     * means an IP literal.
     */
    public static final String canonicalizeHost(String host) {
        int pos = 0;
        if (!SubstringHelper.contains(host, ":", false)) {
            try {
                String ascii = IDN.toASCII(host);
                // Locale.US avoids locale-specific case rules such as Turkish dotted and dotless
                // i.
                String lowerCase = ascii.toLowerCase(Locale.US);
                if (lowerCase.length() == 0) {
                    return null;
                }
                int length = lowerCase.length();
                for (int index = 0; index < length; index++) {
                    char c = lowerCase.charAt(index);
                    // Rejects control characters, non-ASCII characters, and those matched in the
                    // delimiter string.
                    if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0 || SubstringHelper.indexOfAny(" #%/:?@[\\]", c, 0, 6) != -1) {
                        return null;
                    }
                }
                return lowerCase;
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        // Square brackets are stripped only when both are present.
        InetAddress inetAddress = (!StringReplacer.startsWith(host, "[", false) || !host.endsWith("]")) ? parseIpv6Address(0, host.length(), host) : parseIpv6Address(1, host.length() - 1, host);
        if (inetAddress == null) {
            return null;
        }
        byte[] address = inetAddress.getAddress();
        // IPv4-mapped input comes back as 4 bytes and falls through to dotted form below.
        if (address.length == 16) {
            // Find the longest run of zero groups, which is written as "::"
            int runStart = 0;
            int longestRunLength = 0;
            int longestRunOffset = -1;
            while (runStart < address.length) {
                int runEnd = runStart;
                while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                    runEnd += 2;
                }
                int runLength = runEnd - runStart;
                // Only runs of two or more zero groups are compressed, and on a tie the first run
                // wins. Example: 2001:db8:0:0:1:0:0:1 compresses the first run.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart;
                    longestRunLength = runLength;
                }
                // Skips the nonzero group that ended the run.
                runStart = runEnd + 2;
            }
            Buffer2 result = new Buffer2();
            while (pos < address.length) {
                // This ':' plus the next group's leading ':' forms "::". A run reaching the end
                // writes its second ':' here.
                if (pos == longestRunOffset) {
                    result.writeByte(58);
                    pos += longestRunLength;
                    if (pos == 16) {
                        result.writeByte(58);
                    }
                } else {
                    if (pos > 0) {
                        result.writeByte(58);
                    }
                    byte[] hexDigits = HexParser.HEX_DIGITS;
                    result.writeShort(((address[pos] & 255) << 8) | (address[pos + 1] & 255));
                    pos += 2;
                }
            }
            return result.readUtf8();
        }
        if (address.length == 4) {
            return inetAddress.getHostAddress();
        }
        throw new AssertionError("Invalid IPv6 address: '" + host + "'");
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
