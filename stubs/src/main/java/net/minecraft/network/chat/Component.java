// Stand-in for net.minecraft.network.chat.Component: the host class this program names (not the real one).
package net.minecraft.network.chat;

public class Component {
}
