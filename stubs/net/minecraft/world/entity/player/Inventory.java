// Stand-in for Minecraft's player inventory: 0-35 hotbar and main, 36-39 armour, 40 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];

    public ItemStack getItem(int slot) {
        return slots[slot] == null ? ItemStack.EMPTY : slots[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        slots[slot] = stack;
    }
}
