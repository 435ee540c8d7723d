// Stands in for the company's server-side records: the companies, their users, menus and settings that
// a company would have entered, seeded from stubs/server/data.json and changed by what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The seed file is one object: {@code {"Companies": [{"Id", "Code", "Name", "Client", …, "Users": [...]}]}}.
 * Areas keep their own records as further members of a company (or of the root) and read them with
 * {@link #list}.
 */
public class StubData {
    public final JsonObject root;

    public StubData(JsonObject root) { this.root = root; }

    public synchronized JsonArray companies() { return list(root, "Companies"); }

    /** The member array {@code name} of {@code owner}, created empty when absent. */
    public static synchronized JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name) || !owner.get(name).isJsonArray()) owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    public synchronized JsonObject companyByCode(String code) {
        for (JsonElement e : companies()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Code").getAsString().equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    public synchronized JsonObject companyById(String id) {
        for (JsonElement e : companies()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Id").getAsString().equals(id)) return c;
        }
        return null;
    }

    public synchronized JsonObject companyByClient(String client) {
        for (JsonElement e : companies()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Client").getAsString().equals(client)) return c;
        }
        return null;
    }

    /** A company's user by user name (the app's "username" / UserId), or null. */
    public synchronized JsonObject user(JsonObject company, String userName) {
        if (company == null || userName == null) return null;
        for (JsonElement e : list(company, "Users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equalsIgnoreCase(userName.trim())) return u;
        }
        return null;
    }
}
