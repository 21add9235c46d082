// Stand-in backend paths of team, income, investment and contracts (JOBS.md 4.9).
package backend;

final class InvestRoutes {
    private InvestRoutes() {
    }

    static void register(final StandInServer s) {
    }
}
