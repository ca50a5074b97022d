package unnamed;

import java.security.cert.Certificate;
import java.util.List;

/**
 * A function that returns the list of certificates it was created with.
 */
public final class CertificateListProvider extends LambdaBase implements Function0
{
    public final List<Certificate> certificates;

    public CertificateListProvider(final List<? extends Certificate> certificates) {
        super(0);
        // The list is stored as given, so every invoke returns this same instance.
        this.certificates = (List<Certificate>)certificates;
    }

    public final Object invoke() {
        return this.certificates;
    }
}
