// Stand-in for Minecraft's key event; a letter's key is its code.
package net.minecraft.client.input;

public record KeyEvent(int key) {
}
