// Stand-in for com.mojang.math.Matrix4f: a 4x4 matrix; no maths is done with it here.
package com.mojang.math;

public class Matrix4f {
    public Matrix4f() {
    }
}
