package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the party-building routes of a stand-in have stored, for the tests to check. */
public final class PartyAccess {

    private PartyAccess() {
    }

    /** A member's points for a resource as "learnId:pointType:pointNum" entries, oldest first. */
    public static String points(StandInServer server, String memberNum, String learnId) {
        List<String> record = new ArrayList<>();
        for (Map<String, Object> p : CentreRoutes.points(server, memberNum)) {
            if (learnId.equals(p.get("learnId"))) {
                record.add(learnId + ":" + p.get("pointType") + ":" + p.get("pointNum"));
            }
        }
        return record.toString();
    }

    public static List<String> collections(StandInServer server, String memberNum) {
        return PartyRoutes.of(server).collections.getOrDefault(memberNum, new ArrayList<>());
    }

    public static List<String> joined(StandInServer server, String memberNum) {
        return CentreRoutes.joined(server, memberNum);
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
