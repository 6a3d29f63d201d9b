package com.github.jalrovia.tensura.util;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Grants the mod's advancements from code, for deeds no vanilla trigger notices.
 */
public class TensuraAdvancementsHelper {
    /**
     * Awards every remaining criterion of the advancement; an advancement no data pack loaded is
     * skipped.
     */
    public static void grant(ServerPlayer player, Advancements advancement) {
        Advancement loaded = player.f_8924_.m_129889_().m_136041_(advancement.getId());
        if (loaded == null) return;
        AdvancementProgress progress = player.m_8960_().m_135996_(loaded);
        // A finished advancement is left alone, so granting it twice does nothing more.
        if (progress.m_8193_()) return;
        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(loaded, criterion);
        }
    }

    public enum Advancements {
        START_SMITHING("start_smithing"),
        MASTER_SMITH("master_smith"),
        NO_NO_SQUARE("no_no_square"),
        INFINITY_CORES("infinity_cores");

        private final ResourceLocation id;

        Advancements(String path) {
            // Every path is under the tensura namespace and must match the advancement file a data
            // pack provides, or grant skips it.
            this.id = new ResourceLocation("tensura", path);
        }

        public ResourceLocation getId() {
            return this.id;
        }
    }
}
