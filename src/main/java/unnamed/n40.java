/*
 * Runs q40.a for the UUID's string form between database.c() and database.f(), calling h() only if
 * q40.a returns normally; f() runs on every path, and kb3.a follows only on success.
 */
package unnamed;

import java.util.UUID;

public final class n40 extends q40 {
    public final la4 b;
    public final UUID c;

    public n40(la4 workManager, UUID id) {
        b = workManager;
        c = id;
    }

    @Override
    public final void b() {
        la4 workManager = this.b;
        j93 database = workManager.c_3;
        database.c();
        try {
            q40.a(workManager, c.toString());
            database.h();
        } finally {
            database.f();
        }
        kb3.a(workManager.b, workManager.c_3, workManager.e);
    }
}
