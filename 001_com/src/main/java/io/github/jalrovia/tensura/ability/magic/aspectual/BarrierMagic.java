package io.github.jalrovia.tensura.ability.magic.aspectual;

import com.github.jalrovia.tensura.ability.magic.Magic;

/**
 * An aspectual magic, of no element; AspectualMagics registers it and races grant it.
 */
public class BarrierMagic extends Magic {
    public BarrierMagic() {
        super(MagicType.ASPECTUAL);
    }
}
