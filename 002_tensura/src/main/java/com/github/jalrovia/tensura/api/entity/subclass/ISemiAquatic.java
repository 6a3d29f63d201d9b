/*
 * Lets semi-aquatic entities report water entry, exit, stopping and search-range decisions.
 */
package com.github.jalrovia.tensura.api.entity.subclass;

public interface ISemiAquatic{
    boolean shouldEnterWater();

    boolean shouldLeaveWater();

    boolean shouldStopMoving();

    int getWaterSearchRange();
}
