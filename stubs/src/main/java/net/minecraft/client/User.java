// Stand-in for net.minecraft.client.User: the signed-in user's name.
package net.minecraft.client;

/**
 * Name only here; Minecraft's user also has an id and access token.
 */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
