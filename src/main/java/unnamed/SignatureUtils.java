/*
 * Static wrappers over Android package-signing APIs: the APK signers, the signing history, the
 * multiple-signer check and the long version code. Each one needs a platform level that provides
 * SigningInfo and getLongVersionCode.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public final class SignatureUtils {
    public static Signature[] getApkSigners(SigningInfo certificate) {
        return certificate.getApkContentsSigners();
    }

    public static long getVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Signature[] getSigningHistory(SigningInfo certificates) {
        return certificates.getSigningCertificateHistory();
    }

    public static boolean isMultiSigned(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }
}
