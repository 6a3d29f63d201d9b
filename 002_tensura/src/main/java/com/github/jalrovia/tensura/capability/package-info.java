/**
 * Parameters and return values in this package default to non-null.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package com.github.jalrovia.tensura.capability;

import com.github.jalrovia.manascore.api.util.MethodsReturnNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;
