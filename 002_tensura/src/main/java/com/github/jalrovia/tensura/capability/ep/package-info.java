@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package com.github.jalrovia.tensura.capability.ep;

import com.github.jalrovia.manascore.api.util.MethodsReturnNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;
