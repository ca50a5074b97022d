/*
 * Produces the connection's certificates as a list of X509Certificate, read again from the
 * certificate source on each invoke.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public final class CertificateListProvider2 extends LambdaBase implements Function0 {
   public final SecureConnectionInfo outputBufferPool;

   public CertificateListProvider2(SecureConnectionInfo connectionInfo) {
      super(0);
      this.outputBufferPool = connectionInfo;
   }

   @Override
   public final Object invoke() {
      CertificateSource source = this.outputBufferPool.certificateSource;
      Iterable certificates = source.getCertificates();
      // The list is presized through collectionSizeOrDefault with a default of 10. A certificate
      // that is not X509 makes the cast below throw ClassCastException.
      ArrayList list = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(certificates, 10));

      for(Certificate certificate : (Iterable<Certificate>)certificates) {
         list.add((X509Certificate)certificate);
      }

      return list;
   }
}
