// Stand-in for com.mojang.math.Matrix4f: the host class this program names (not the real one).
package com.mojang.math;

public class Matrix4f {
}
