/*
 * Draws and drives the badge box screen, whose background and buttons depend on the menu's current
 * page: a main page with one button per region, or a region page with home, previous and next
 * buttons. Clicks on those buttons save the cursor position in static fields, set pendingRestore
 * and send a numeric button id through sendButton. The next BadgeBoxScreen to run method_25426
 * moves the cursor back to that position. method_2389 draws hover highlights and badge
 * silhouettes, method_2388 draws the centred titles, and method_25394 adds tooltips after the
 * parent render; closing plays a UI sound through playUiSound.
 */
package net.alrinix.pokebadges.client;

import java.util.List;
import java.util.Map;

import net.alrinix.pokebadges.BadgeBoxMenu;
import net.alrinix.pokebadges.BadgeBoxPage;
import net.alrinix.pokebadges.BadgeRegion;
import net.alrinix.pokebadges.ModSounds;
import net.alrinix.pokebadges.badges.BadgeMeta;
import net.alrinix.pokebadges.badges.BadgeMetas;
import net.alrinix.pokebadges.menu.StrictBadgeSlot;
import net.alrinix.pokebadges.storage.BadgeBoxRegionContainer;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_465;

public final class BadgeBoxScreen extends class_465<BadgeBoxMenu> {

    /*
     * Set when we reopen the screen ourselves (region / nav buttons)
     * so the cursor position is restored in init.
     */
    private static boolean pendingRestore = false;

    /**
     * Written by a click handler on one screen instance and read in method_25426 of the next,
     * which is why these are static rather than per instance; they hold the raw values read from
     * field_1729 and are passed unchanged to glfwSetCursorPos.
     */
    private static double lastCursorX = 0;
    private static double lastCursorY = 0;

    // Background
    private static final class_2960 GUI_BADGEBOX =
            class_2960.method_60655(
                    "pokebadges",
                    "textures/gui/gui_badgebox.png");

    // Regions
    private static class_2960 regionGui(BadgeRegion region) {
            // Builds the texture path from the region id, so a region with id "x" uses
            // textures/gui/gui_x.png; each region needs its own file at that path.
            return class_2960.method_60655(
                    "pokebadges",
                    "textures/gui/gui_" + region.id() + ".png");
    }
    
    // Shared hover textures
    private static final class_2960 HOVER_REGION_BTN = class_2960.method_60655("pokebadges", "textures/gui/hover_button_region.png");

    /**
     * These three hover images are drawn with a texture size of 16 by 12 in method_2389, so the
     * files are expected to match that size.
     */
    private static final class_2960 HOVER_HOME  = class_2960.method_60655("pokebadges", "textures/gui/hover_home_button.png");
    private static final class_2960 HOVER_LEFT  = class_2960.method_60655("pokebadges", "textures/gui/hover_left_button.png");
    private static final class_2960 HOVER_RIGHT = class_2960.method_60655("pokebadges", "textures/gui/hover_right_button.png");

    public BadgeBoxScreen(BadgeBoxMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
        // The same 176 by 171 values are used as both the drawn size and the texture size of the
        // background, and field_2792 also centres the title in method_2388.
        this.field_2792 = 176;
        this.field_2779 = 171;
    }

    // -------------------------------------------------
    // BACKGROUND
    // -------------------------------------------------

    private class_2960 backgroundFor(BadgeBoxPage page) {
        // Any page type other than MAIN is treated as a region page, so it must carry a non-null
        // region.
        if (page.type() == BadgeBoxPage.Type.MAIN) {
            return GUI_BADGEBOX;
        }
        return regionGui(page.region());
    }

    @Override
    protected void method_2389(
            net.minecraft.class_332 graphics,
            float partialTick,
            int mouseX, int mouseY
    ) {

        class_2960 bg = backgroundFor(this.field_2797.page());

        // Reset shader color before drawing the background
        com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // The origin field_2776, field_2800 used here is the reference for every other position on
        // the screen, which is why mouse coordinates are shifted by it before hit tests.
        graphics.method_25290(
                bg,
                this.field_2776,
                this.field_2800,
                0, 0,
                this.field_2792,
                this.field_2779,
                this.field_2792,
                this.field_2779
        );

        if (this.field_2797.page().type() == BadgeBoxPage.Type.MAIN) {
			// Hover region buttons (main menu only)
            for (Map.Entry<BadgeRegion, BadgeBoxLayout.Rect> e : BadgeBoxLayout.MAIN_REGION_BUTTONS.entrySet()) {
                BadgeBoxLayout.Rect r = e.getValue();
                if (r == null) continue;

                // Converts the mouse to background-relative coordinates so they can be compared
                // with the Rect values in BadgeBoxLayout.
                int rx = mouseX - this.field_2776;
                int ry = mouseY - this.field_2800;
                if (r.contains(rx, ry)) {
                    // The highlight covers the button rect but is sampled from a 24 by 24 texture,
                    // so a rect of a different size shows only part of the image or leaves blank
                    // space.
                    graphics.method_25290(
                            HOVER_REGION_BTN,
                            this.field_2776 + r.x(),
                            this.field_2800 + r.y(),
                            0, 0,
                            r.w(),
                            r.h(),
                            24,
                            24
                    );
                }
            }
        } else {
            // ---------------- REGION ----------------

            if (BadgeBoxLayout.BTN_HOME.contains(mouseX - this.field_2776, mouseY - this.field_2800)) {
                graphics.method_25290(
                        HOVER_HOME,
                        this.field_2776 + BadgeBoxLayout.BTN_HOME.x(),
                        this.field_2800 + BadgeBoxLayout.BTN_HOME.y(),
                        0, 0,
                        BadgeBoxLayout.BTN_HOME.w(),
                        BadgeBoxLayout.BTN_HOME.h(),
                        16, 12
                );
            }

            if (BadgeBoxLayout.BTN_LEFT.contains(mouseX - this.field_2776, mouseY - this.field_2800)) {
                graphics.method_25290(
                        HOVER_LEFT,
                        this.field_2776 + BadgeBoxLayout.BTN_LEFT.x(),
                        this.field_2800 + BadgeBoxLayout.BTN_LEFT.y(),
                        0, 0,
                        BadgeBoxLayout.BTN_LEFT.w(),
                        BadgeBoxLayout.BTN_LEFT.h(),
                        16, 12
                );
            }

            if (BadgeBoxLayout.BTN_RIGHT.contains(mouseX - this.field_2776, mouseY - this.field_2800)) {
                graphics.method_25290(
                        HOVER_RIGHT,
                        this.field_2776 + BadgeBoxLayout.BTN_RIGHT.x(),
                        this.field_2800 + BadgeBoxLayout.BTN_RIGHT.y(),
                        0, 0,
                        BadgeBoxLayout.BTN_RIGHT.w(),
                        BadgeBoxLayout.BTN_RIGHT.h(),
                        16, 12
                );
            }
        }

        // -------------------------------------------------
        // Silhouettes
        // -------------------------------------------------

		if (this.field_2797.page().type() == BadgeBoxPage.Type.REGION) {
			// Silhouettes are drawn only on region pages, only for slots passing method_7682 whose
			// current stack passes method_7960 and that name an expected item.
			for (StrictBadgeSlot slot : this.field_2797.badgeSlots()) {
				if (!slot.method_7682()) continue;
				
				net.minecraft.class_1799 st = slot.method_7677();
				if (!st.method_7960()) continue;
				
				net.minecraft.class_1792 expected = slot.expectedItem();
				if (expected == null) continue;
				
                // Build a render stack without inventory side effects
				net.minecraft.class_1799 fake = new net.minecraft.class_1799(expected);
				
				// Slot coordinates are relative to the background, so the screen origin is added
				// to place the silhouette over the slot.
				BadgeSilhouetteRenderer.renderSilhouette(
                    graphics,
                    fake,
                    this.field_2776 + slot.field_7873,
                    this.field_2800 + slot.field_7872
				);
            }
        }
    }

    // -------------------------------------------------
    // TITLE
    // -------------------------------------------------

    @Override
    protected void method_2388(
            net.minecraft.class_332 graphics,
            int mouseX,
            int mouseY
    ) {

        // A switch expression over the enum with no default must cover every constant, so adding a
        // new page type will not compile until a title is chosen for it here.
        class_2561 title = switch (this.field_2797.page().type()) {
			case MAIN -> class_2561.method_43471("screen.pokebadges.badgebox");
			case REGION -> class_2561.method_43469(
				"screen.pokebadges.badgebox_region",
				this.field_2797.region().displayName()
				);
        };

        int titleWidth = this.field_22793.method_27525(title);
        // Integer division centres the text within the 176-pixel width: a 60-pixel title starts at
        // 58, and a 61-pixel title at 57.
        int centerX = (this.field_2792 - titleWidth) / 2;

        int titleY = 4;

        // Title
        graphics.method_51439(
                this.field_22793,
                title,
                centerX,
                titleY,
                0xFFFFFF,
                false
        );

        // Inventory title
        int invY = 77;

        // The inventory label is offset 8 from field_25269 and drawn one pixel above invY, at y
        // 76.
        graphics.method_51439(
                this.field_22793,
                this.field_29347,
                this.field_25269 + 8,
                invY - 1,
                0xFFFFFF,
                false
        );
    }

    // -------------------------------------------------
    // Buttons
    // -------------------------------------------------

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {

        // Only button 0 can trigger the page buttons; any other button goes straight to the parent
        // handler.
        if (button != 0) {
            return super.method_25402(mouseX, mouseY, button);
        }

        // The doubles are truncated before the origin is subtracted, e.g. mouse x 100.7 with
        // origin 40 gives 60.
        int rx = (int) mouseX - this.field_2776;
        int ry = (int) mouseY - this.field_2800;

        // -------------------------------------------------
        // MAIN MENU: region buttons
        // -------------------------------------------------
        if (this.field_2797.page().type() == BadgeBoxPage.Type.MAIN) {

            for (Map.Entry<BadgeRegion, BadgeBoxLayout.Rect> e : BadgeBoxLayout.MAIN_REGION_BUTTONS.entrySet()) {
                BadgeBoxLayout.Rect r = e.getValue();
                if (r == null) continue;

                if (r.contains(rx, ry)) {
                    int id = BadgeRegion.uiIndex(e.getKey());
                    // A region without a UI index consumes the click without saving the cursor or
                    // sending anything.
                    if (id < 0) return true;

                    // Reopen trick: remember cursor, then switch via button id
                    net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
                    lastCursorX = mc.field_1729.method_1603();
                    lastCursorY = mc.field_1729.method_1604();
                    pendingRestore = true;

                    // Each region gets its own id above BTN_OPEN_REGION_BASE, e.g. uiIndex 2 sends
                    // BTN_OPEN_REGION_BASE + 2.
                    sendButton(BadgeBoxMenu.BTN_OPEN_REGION_BASE + id);
                    return true;
                }
            }
            // A click on the main page outside every region rect falls through so normal slot
            // handling still runs.
            return super.method_25402(mouseX, mouseY, button);
        }

        // -------------------------------------------------
        // REGION MENU: nav buttons
        // -------------------------------------------------

        if (BadgeBoxLayout.BTN_HOME.contains(rx, ry)) {
            // Each nav button repeats the same sequence: save cursor, set pendingRestore, play the
            // click sound, then send the id, so the flag is set before the id is sent.
            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            lastCursorX = mc.field_1729.method_1603();
            lastCursorY = mc.field_1729.method_1604();
            pendingRestore = true;
            playUiSound(ModSounds.CLICK.get());
            sendButton(BadgeBoxMenu.BTN_OPEN_MAIN);
            return true;
        }

        if (BadgeBoxLayout.BTN_LEFT.contains(rx, ry)) {
            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            lastCursorX = mc.field_1729.method_1603();
            lastCursorY = mc.field_1729.method_1604();
            pendingRestore = true;
            playUiSound(ModSounds.CLICK.get());
            sendButton(BadgeBoxMenu.BTN_PREV_REGION);
            return true;
        }

        if (BadgeBoxLayout.BTN_RIGHT.contains(rx, ry)) {
            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            lastCursorX = mc.field_1729.method_1603();
            lastCursorY = mc.field_1729.method_1604();
            pendingRestore = true;
            playUiSound(ModSounds.CLICK.get());
            sendButton(BadgeBoxMenu.BTN_NEXT_REGION);
            return true;
        }

        // Clicks that miss all three nav buttons reach the parent handler, keeping slot clicks
        // working on region pages.
        return super.method_25402(mouseX, mouseY, button);
    }
    
    // -------------------------------------------------
    // Button packets
    // -------------------------------------------------
    
    private void sendButton(int id) {
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        // With no field_1761 the id is dropped silently, while the caller has already set
        // pendingRestore.
        if (mc.field_1761 != null) {
            mc.field_1761.method_2900(this.field_2797.field_7763, id);
        }
    }

    // -------------------------------------------------
    // Tooltips
    // -------------------------------------------------

    @Override
    public void method_25394(
            net.minecraft.class_332 graphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        // The parent render draws the background.
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        // Fallback default tooltip for slots that aren't active StrictBadgeSlots.
        if (this.field_2787 != null && this.field_2787.method_7681()) {
            // Hovered slots that are not StrictBadgeSlots, or StrictBadgeSlots failing
            // method_7682, get the standard item tooltip; active strict slots are handled by the
            // region block below.
            if (!(this.field_2787 instanceof StrictBadgeSlot strict) || !strict.method_7682()) {
                net.minecraft.class_1799 hoveredStack = this.field_2787.method_7677();
                // field_1827 chooses between the two class_1836 variants, so the tooltip content
                // follows that client option.
                List<class_2561> lines = hoveredStack.method_7950(
                        net.minecraft.class_1792.class_9635.method_59528(this.field_22787.field_1687),
                        this.field_22787.field_1724,
                        this.field_22787.field_1690.field_1827
                            ? net.minecraft.class_1836.class_1837.field_41071
                            : net.minecraft.class_1836.class_1837.field_41070
                );

                graphics.method_51434(this.field_22793, lines, mouseX, mouseY);
            }
        }

		// -------------------------------------------------
		// MAIN MENU:
		// -------------------------------------------------

        if (this.field_2797.page().type() == BadgeBoxPage.Type.MAIN) {
            int rx = mouseX - this.field_2776;
            int ry = mouseY - this.field_2800;

            for (Map.Entry<BadgeRegion, BadgeBoxLayout.Rect> e : BadgeBoxLayout.MAIN_REGION_BUTTONS.entrySet()) {
                BadgeBoxLayout.Rect r = e.getValue();
                if (r == null) continue;

                if (r.contains(rx, ry)) {
					
                    BadgeRegion region = e.getKey();

                    class_2561 line1 = region.displayName();
					class_2561 line2 = class_2561.method_43469("badgebox.pokebadges.gen", region.gen());
					
					graphics.method_51434(
						this.field_22793,
						List.of(line1, line2),
						mouseX,
						mouseY
					);
					// Only the first matching rect in the map's iteration order shows a tooltip,
					// even if rects overlap.
					break;
				}
			}
		}

        // -------------------------------------------------
        // REGION MENU:
        // -------------------------------------------------

        if (this.field_2797.page().type() == BadgeBoxPage.Type.REGION
                && this.field_2787 instanceof StrictBadgeSlot sc
                && sc.method_7682()
                && sc.method_7681()) {
			
			// The tooltip is built from the hovered stack itself, so the deposit time shown is
			// whatever value that stack currently carries.
			net.minecraft.class_1799 stack = sc.method_7677();
			
			// A stack without custom data or without the key gives 0, which BadgeTimeFormat
			// turns into "Unknown".
			long t = BadgeBoxRegionContainer.extractDepositTime(stack);
			
			String depositTime = BadgeTimeFormat.formatEpochMillis(t);
			
			// Tooltip info from registry metadata
			BadgeMeta meta = BadgeMetas.get(stack.method_7909());
			// A badge item missing from BadgeMetas still gets a tooltip, using the unknown leader
			// and type keys instead of failing.
			class_2561 leaderLine = (meta == null)
				? class_2561.method_43471("tooltip.pokebadges.badgebox.leader_unknown")
				: class_2561.method_43469(
					"tooltip.pokebadges.badgebox.leader",
						class_2561.method_43471("gymleader.pokebadges." + meta.gymLeaderKey())
				);
			
			class_2561 typeLine = (meta == null)
				? class_2561.method_43471("tooltip.pokebadges.badgebox.type_unknown")
				: class_2561.method_43469(
					"tooltip.pokebadges.badgebox.type",
						class_2561.method_43471("gymtype.pokebadges." + meta.gymTypeKey())
			);
			
			// The five lines appear in this order: item name, region, leader, type, deposit time;
			// each is converted with method_30937 because method_51447 takes class_5481 values.
			List<net.minecraft.class_5481> lines = List.of(
				stack.method_7964().method_30937(),
				class_2561.method_43469(
					"tooltip.pokebadges.badgebox.region",
					this.field_2797.region().displayName()
				).method_30937(),
				leaderLine.method_30937(),
				typeLine.method_30937(),
				class_2561.method_43469(
					"tooltip.pokebadges.badgebox.deposit_time",
					depositTime
				).method_30937()
			);
			
			graphics.method_51447(this.field_22793, lines, mouseX, mouseY);
        }
    }

    // -------------------------------------------------
    // Restore mouse
    // -------------------------------------------------

    @Override
    protected void method_25426() {
        // The parent init runs first, then the flag is cleared before moving the cursor, so later
        // inits without a new button click leave the cursor where it is.
        super.method_25426();

        if (pendingRestore) {
            pendingRestore = false;

            net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
            // The window handle from method_22683 is what GLFW needs to move the cursor.
            long handle = mc.method_22683().method_4490();
            org.lwjgl.glfw.GLFW.glfwSetCursorPos(handle, lastCursorX, lastCursorY);
        }
    }
    
    // -------------------------------------------------
    // Closing Sound 
    // -------------------------------------------------
    
    @Override
    public void method_25419() {
        // Play client-side close sound
        playUiSound(ModSounds.BADGEBOX_CLOSE.get());
        // The sound is started before the parent close logic runs.
        super.method_25419();
    }
    
    /** Called when this Screen is being removed */
    @Override
    public void method_25432() {
        // The parent removal runs first and the sound check is queued on the client, so it sees
        // whichever screen replaced this one.
        super.method_25432();

        // Defer so the next screen is already set when checking
        net.minecraft.class_310.method_1551().execute(() -> {
            // If we are not immediately going back into a BadgeBoxScreen, play close sound
            if (!(net.minecraft.class_310.method_1551().field_1755 instanceof BadgeBoxScreen)) {
                playUiSound(ModSounds.BADGEBOX_CLOSE.get());
            }
        });
    }
    
    private static void playUiSound(net.minecraft.class_3414 sound) {
        var mc = net.minecraft.class_310.method_1551();
        // Without a client or field_1724 no sound is played, so calls during teardown do nothing.
        if (mc == null || mc.field_1724 == null) return;
        mc.method_1483().method_4873(net.minecraft.class_1109.method_4758(sound, 1.0F));
    }
}
