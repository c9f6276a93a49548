// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

/** The server calls of this area. */
class PartyRoutes {

    static void register(StandInServer server) {
    }
}
