// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The server calls of this area: the home tab's banner, company news and notices, and the server time. */
public class HomeRoutes {

    /** A company news item or notice, newest first in its list. */
    public static class Item {
        public String id, title, date, image, text;
    }

    /** What home.json holds: banner pictures by type, the news and notices, and the pictures they show. */
    public static class Home {
        public int pageSize = 10;
        public Map<String, List<String>> banners = new LinkedHashMap<>();
        public Map<String, String> pictures = new LinkedHashMap<>();
        public List<Item> news = new ArrayList<>();
        public List<Item> notices = new ArrayList<>();
    }

    private static final Map<StandInServer, Home> HOMES = new WeakHashMap<>();

    /** The home data this server answers from. */
    public static Home of(StandInServer server) {
        return HOMES.get(server);
    }

    static void register(StandInServer server) {
        Home home = StandInServer.seed("home.json", Home.class);
        HOMES.put(server, home);
        home.pictures.forEach((name, png) -> server.uploads.put(name, Base64.getDecoder().decode(png)));
        server.route(ConVers.mainBannerUrl, r -> {
            List<String> names = home.banners.get(r.get("type"));
            if (names == null) {
                return StandInServer.fail("2", "没有该类型的图片");
            }
            return StandInServer.ok("", StandInServer.map("pictureResource",
                    StandInServer.map("imgPath", "|" + String.join("|", names))));
        });
        server.route(ConVers.enterpriceNews, r -> page(home, home.news, r.get("pageNum"), "enterpriseNewsList",
                "enterpriseNewsTitle", "enterpriseNewsImages"));
        server.route(ConVers.mainNotifyUrl, r -> page(home, home.notices, r.get("pageNum"), "enterpriseNotifyList",
                "notifyTitle", "notifyImgs"));
        server.page("/pages/newsDetail.html", r -> detail(home.news, r.get("id")));
        server.page("/pages/notifyDetail.html", r -> detail(home.notices, r.get("id")));
        server.route(ConVers.getServiceTime, r -> {
            StandInServer.Member m = server.member(r.get("memberPhone"));
            if (m == null || m.uuid == null || m.uuid.isEmpty() || !m.uuid.equals(r.get("uuid"))) {
                return StandInServer.fail("1", "登录已失效，请重新登录");
            }
            return StandInServer.ok("", StandInServer.map("time", String.valueOf(System.currentTimeMillis())));
        });
    }

    /** One page (from 1) of a list, each item under the names the app reads; its image as "|name". */
    private static Map<String, Object> page(Home home, List<Item> items, String pageNum, String listName,
                                            String titleName, String imageName) {
        int page;
        try {
            page = Integer.parseInt(pageNum);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return StandInServer.fail("2", "页码错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * home.pageSize; i < Math.min(items.size(), page * home.pageSize); i++) {
            Item item = items.get(i);
            list.add(StandInServer.map("id", item.id, titleName, item.title, "updateDate", item.date,
                    imageName, item.image.isEmpty() ? "" : "|" + item.image));
        }
        return StandInServer.ok("", StandInServer.map(listName, list));
    }

    /** The page the app's web view shows for one item: its title, date and text. */
    private static String detail(List<Item> items, String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return StandInServer.article(item.title, item.date, item.text);
            }
        }
        return "<html><head><meta charset=\"UTF-8\"></head><body><p>内容不存在</p></body></html>";
    }
}
