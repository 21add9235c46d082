// Stand-in backend paths of assets and wallet (JOBS.md 4.6).
package backend;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(final StandInServer s) {
    }
}
