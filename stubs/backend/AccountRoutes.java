// Stand-in backend paths of account and security (JOBS.md 4.8).
package backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(final StandInServer s) {
    }
}
