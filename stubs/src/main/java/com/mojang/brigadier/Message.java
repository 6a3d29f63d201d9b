// Stand-in for com.mojang.brigadier.Message: a text shown to the user (command errors); chat components are messages too.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
