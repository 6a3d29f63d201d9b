// Stand-in for com.mojang.math.Matrix3f: a 3x3 normal matrix; no maths is done with it here.
package com.mojang.math;

public class Matrix3f {
    public Matrix3f() {
    }
}
