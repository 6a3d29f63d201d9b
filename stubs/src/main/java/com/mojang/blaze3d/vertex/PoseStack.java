// Stand-in for com.mojang.blaze3d.vertex.PoseStack: a stack of poses; push/pop keep the depth, transforms are not computed.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        this.poseStack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** pushPose */
    public void m_85836_() {
        Pose last = this.poseStack.getLast();
        // The pushed pose shares its parent's matrices, whereas Minecraft copies them; translate,
        // scale and mulPose below change nothing here.
        this.poseStack.addLast(new Pose(last.m_85861_(), last.m_85864_()));
    }

    /** popPose */
    public void m_85849_() {
        if (this.poseStack.size() > 1) this.poseStack.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return this.poseStack.getLast();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
    }

    /** mulPose */
    public void m_85845_(Quaternion rotation) {
    }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose */
        public Matrix4f m_85861_() {
            return this.pose;
        }

        /** normal */
        public Matrix3f m_85864_() {
            return this.normal;
        }
    }
}
