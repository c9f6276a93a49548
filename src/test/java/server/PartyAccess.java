package server;

import java.util.ArrayList;
import java.util.List;

/** What the party-building routes of a stand-in have stored, for the tests to check. */
public final class PartyAccess {

    private PartyAccess() {
    }

    /** A member's points for a resource as "learnId:pointType:pointNum" entries, oldest first. */
    public static String points(StandInServer server, String memberNum, String learnId) {
        List<String> record = new ArrayList<>();
        for (PartyRoutes.Point p : PartyRoutes.of(server).points(memberNum)) {
            if (p.learnId.equals(learnId)) {
                record.add(p.learnId + ":" + p.pointType + ":" + p.pointNum);
            }
        }
        return record.toString();
    }

    public static List<String> collections(StandInServer server, String memberNum) {
        return PartyRoutes.of(server).collections.getOrDefault(memberNum, new ArrayList<>());
    }

    public static List<String> joined(StandInServer server, String memberNum) {
        return PartyRoutes.of(server).joined.getOrDefault(memberNum, new ArrayList<>());
    }

    /** The text of the last comment on a resource, or null. */
    public static String lastComment(StandInServer server, String learnId) {
        String last = null;
        for (PartyRoutes.Comment c : PartyRoutes.of(server).comments) {
            if (c.learnId.equals(learnId)) {
                last = c.commentMessage;
            }
        }
        return last;
    }
}
