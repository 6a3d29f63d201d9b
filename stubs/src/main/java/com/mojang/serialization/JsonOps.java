// Stand-in for com.mojang.serialization.JsonOps: the host class this program names (not the real one).
package com.mojang.serialization;

public class JsonOps {
}
