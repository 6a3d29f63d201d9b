// Stand-in for com.mojang.math.Vector3f: the host class this program names (not the real one).
package com.mojang.math;

public class Vector3f {
}
