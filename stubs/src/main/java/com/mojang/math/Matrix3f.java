// Stand-in for com.mojang.math.Matrix3f: the host class this program names (not the real one).
package com.mojang.math;

public class Matrix3f {
}
