/*
 * Gives a Patchouli guide book, once per player, to anyone whose race is the wastelander race.
 * Three triggers lead to giveBookIfNeeded: the SET_RACE listener registered by init, login, and a
 * periodic tick check. The listener and the tick check skip players who have the race selection
 * menu open. A boolean in the player's persistent data marks the book as given. It is also set
 * when a matching book is already in the inventory, so later triggers return early.
 */
package com.renritix.event;

import com.renritix.race.special.WastelanderRace;

import dev.architectury.event.EventResult;

import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.manascore.race.api.RaceEvents;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class WastelanderBookHandler {

    private static final String BOOK_GIVEN_TAG = "renritix:wastelander_book_given";
    private static final ResourceLocation BOOK_ID = ResourceLocation.fromNamespaceAndPath(
            "renritix", "cultivation_guide");
    private static final ResourceLocation PATCHOULI_BOOK_ITEM_ID = ResourceLocation.fromNamespaceAndPath(
            "patchouli", "guide_book");
    private static final ResourceLocation PATCHOULI_BOOK_COMPONENT_ID = ResourceLocation.fromNamespaceAndPath(
            "patchouli", "book");

    /**
     * Guards init so that repeated calls do not register the SET_RACE listener twice.
     */
    private static boolean initialized = false;

    /**
     * 初始化
     */
    public static void init() {
        if (initialized) {
            return;
        }

        // 监听种族设置事件
        RaceEvents.SET_RACE.register((oldRace, entity, newRace, evolution, teleport, showMessage) -> {
            if (entity instanceof ServerPlayer serverPlayer) {
                // 检查是否在转生界面，如果是则跳过
                if (serverPlayer.containerMenu instanceof RaceSelectionMenu) {
                    return EventResult.pass();
                }

                // 如果是废土人种族，给予书籍
                if (newRace.getRace() instanceof WastelanderRace) {
                    giveBookIfNeeded(serverPlayer);
                }
            }
            return EventResult.pass();
        });

        initialized = true;
    }

    /**
     * 监听玩家登录事件
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            // Gives the book on join to wastelander players whose flag is not yet set.
            checkAndGiveBook(serverPlayer);
        }
    }

    /**
     * 监听玩家 tick 事件，定期检查
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // 只在服务端执行
        if (!player.level().isClientSide) {
            // 每 100 tick（5秒）检查一次
            if (player.tickCount % 100 == 50) {
                if (player instanceof ServerPlayer serverPlayer) {
                    // 检查是否在转生界面，如果是则跳过
                    if (serverPlayer.containerMenu instanceof RaceSelectionMenu) {
                        return;
                    }
                    checkAndGiveBook(serverPlayer);
                }
            }
        }
    }

    /**
     * 检查玩家种族并给予书籍
     */
    private static void checkAndGiveBook(ServerPlayer player) {
        // 检查是否是废土人种族
        if (!isWastelanderRace(player)) {
            return;
        }

        // 如果需要，给予书籍
        giveBookIfNeeded(player);
    }

    /**
     * 创建一本 Patchouli 书籍物品堆
     */
    private static ItemStack createBookStack() {
        // If the Patchouli item is not registered, the empty stack makes giveBookIfNeeded stop
        // without setting the flag, so later checks try again.
        if (!BuiltInRegistries.ITEM.containsKey(PATCHOULI_BOOK_ITEM_ID)) {
            return ItemStack.EMPTY;
        }

        Item bookItem = BuiltInRegistries.ITEM.get(PATCHOULI_BOOK_ITEM_ID);
        ItemStack stack = new ItemStack(bookItem);
        // The component type is looked up by id and cast without a check; if it is absent, the
        // stack is returned as a guide book with no book id.
        DataComponentType<ResourceLocation> bookComponent = (DataComponentType<ResourceLocation>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(PATCHOULI_BOOK_COMPONENT_ID);
        if (bookComponent != null) {
            stack.set(bookComponent, BOOK_ID);
        }
        return stack;
    }

    /**
     * 给予玩家书籍（如果还没有且还没给过）
     */
    private static void giveBookIfNeeded(ServerPlayer player) {
        // 检查是否已经给过书
        var persistentData = player.getPersistentData();
        // getBoolean reads false when the key is absent, so a player without the key counts as not
        // yet given.
        boolean alreadyGiven = persistentData.getBoolean(BOOK_GIVEN_TAG);

        if (alreadyGiven) {
            return;
        }

        // 再次检查玩家背包中是否已有书籍
        if (hasBook(player)) {
            // 如果已有书但标记未设置，补充设置标记
            persistentData.putBoolean(BOOK_GIVEN_TAG, true);
            return;
        }

        // 创建书籍
        ItemStack book = createBookStack();
        if (book.isEmpty()) {
            return;
        }

        // 尝试添加到玩家库存
        boolean added = player.getInventory().add(book);
        // If the inventory cannot take the book, it is dropped as an item entity. The flag is
        // still set afterwards, so the book is not given again.
        if (!added) {
            // 如果背包满了，掉落在地上
            player.drop(book, false);
        }

        // 标记已给予
        persistentData.putBoolean(BOOK_GIVEN_TAG, true);
    }

    /**
     * 检查玩家是否是废土人种族
     */
    private static boolean isWastelanderRace(ServerPlayer player) {
        // A player with no race instance counts as not a wastelander.
        return RaceAPI.getRaceFrom(player).getRace()
                .map(instance -> instance.getRace() instanceof WastelanderRace)
                .orElse(false);
    }

    /**
     * 检查玩家背包中是否有书籍
     */
    private static boolean hasBook(Player player) {
        // 检查整个库存
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // Scans every slot of the inventory container, armor and offhand included.
            ItemStack stack = player.getInventory().getItem(i);
            if (isOurBook(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查物品是否是我们的书籍
     */
    private static boolean isOurBook(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        // A stack counts only when it is the Patchouli guide item and its book component equals
        // BOOK_ID, so guide books for other books do not match.
        Item bookItem = BuiltInRegistries.ITEM.get(PATCHOULI_BOOK_ITEM_ID);
        if (!stack.is(bookItem)) {
            return false;
        }

        DataComponentType<ResourceLocation> bookComponent = (DataComponentType<ResourceLocation>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(PATCHOULI_BOOK_COMPONENT_ID);
        // With the component type missing, no stack can be identified as this book.
        if (bookComponent == null) {
            return false;
        }

        return BOOK_ID.equals(stack.get(bookComponent));
    }
}
