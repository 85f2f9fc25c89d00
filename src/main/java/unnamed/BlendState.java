/*
 * Holds one OpenGL blend setup as an immutable value: whether blending is on, the equation, and
 * the source and destination factors, shared by colour and alpha or set apart for alpha. A static
 * field records the last state pushed through apply(), so applying a state equal to it makes no GL
 * calls at all; equals and hashCode compare all seven fields so that this check works. fromJson
 * reads string entries, turns their text into GL constants through parseEquation and parseFactor,
 * and falls back to the default disabled state when nothing differs from the defaults.
 */
package unnamed;

import com.google.gson.JsonObject;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class BlendState {
	private final int srcRgb;
	private final int srcAlpha;
	private final int dstRgb;
	private final int dstAlpha;
	private final int equation;
	private final boolean separateAlpha;

	private final boolean blendEnabled;
	/**
	 * Last state passed to apply(), shared by every instance; it reflects only what apply itself
	 * has set, not GL calls made elsewhere.
	 */
	private static BlendState current = null;

	private BlendState(boolean separateAlpha, boolean blendEnabled, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this.separateAlpha = separateAlpha;
		this.srcRgb = srcRgb;
		this.dstRgb = dstRgb;
		this.srcAlpha = srcAlpha;
		this.dstAlpha = dstAlpha;
		this.blendEnabled = blendEnabled;
		this.equation = equation;
	}

	/**
	 * Blending off with ONE, ZERO and FUNC_ADD, the GL starting values, under which the output is
	 * just the source colour.
	 */
	public BlendState() {
		this(false,
				false,
				GL11.GL_ONE,
				GL11.GL_ZERO,
				GL11.GL_ONE,
				GL11.GL_ZERO,
				GL14.GL_FUNC_ADD);
	}

	/**
	 * Blending on, with one factor pair used for both colour and alpha, so apply sends it through
	 * blendFunc.
	 */
	public BlendState(int srcFactor, int dstFactor, int equation) {
		this(false,
				true,
				srcFactor,
				dstFactor,
				srcFactor,
				dstFactor,
				equation);
	}

	/**
	 * Blending on, with alpha factors kept apart, so apply sends all four through
	 * tryBlendFuncSeparate.
	 */
	public BlendState(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this(true,
				true,
				srcRgb,
				dstRgb,
				srcAlpha,
				dstAlpha,
				equation);
	}

	public void apply() {
		if (this.equals(current)) {
			return;
		}

		// The on/off switch is touched only when the flag changes or nothing was applied yet; a
		// disabled state returns here, so its factors and equation never reach GL. For example,
		// going from enabled SRC_ALPHA/ONE_MINUS_SRC_ALPHA to enabled ONE/ONE skips this block and
		// only resets the equation and factors below.
		if (current == null || this.blendEnabled != current.getBlendEnabled()) {
			current = this;
			if (this.blendEnabled) {
				GlStateManager.enableBlend();
			} else {
				GlStateManager.disableBlend();
				return;
			}
		}

		// Needed again because the block above records the state only when the on/off flag
		// changed.
		current = this;
		GL14.glBlendEquation(equation);

		if(separateAlpha) {
			GlStateManager.tryBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
		} else {
			GlStateManager.blendFunc(srcRgb, dstRgb);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BlendState)) {
			return false;
		}
		BlendState that = (BlendState) o;
		// True only when all seven fields match, one after another.
		return this.equation != that.equation ? false : (this.dstAlpha != that.dstAlpha ? false : (this.dstRgb != that.dstRgb ? false : (this.blendEnabled != that.blendEnabled ? false : (this.separateAlpha != that.separateAlpha ? false : (this.srcAlpha != that.srcAlpha ? false : this.srcRgb == that.srcRgb)))));
	}

	@Override
	public int hashCode() {
		// Folds the same seven fields as equals, times 31 per step, so equal states give equal
		// hashes.
		int result = this.srcRgb;
		result = 31 * result + this.srcAlpha;
		result = 31 * result + this.dstRgb;
		result = 31 * result + this.dstAlpha;
		result = 31 * result + this.equation;
		result = 31 * result + (this.separateAlpha ? 1 : 0);
		result = 31 * result + (this.blendEnabled ? 1 : 0);
		return result;
	}

	public boolean getBlendEnabled() {
		return this.blendEnabled;
	}

	public static BlendState fromJson(JsonObject json) {
		if (json == null) {
			return new BlendState();
		}

		int equation = GL14.GL_FUNC_ADD;
		int srcRgb = GL11.GL_ONE;
		int dstRgb = GL11.GL_ZERO;
		int srcAlpha = GL11.GL_ONE;
		int dstAlpha = GL11.GL_ZERO;

		// Stays true only while every parsed value equals its default; an alpha key still sets
		// separateAlpha even when its value is the default.
		boolean empty = true;
		boolean separateAlpha = false;

		if (JsonUtils.isString(json, unscramble(new char[]{},"",171))) {
			equation = parseEquation(json.get(unscramble(new char[]{},"",171)).getAsString());
			// An unknown factor text comes back from parseFactor as -1, which counts as a
			// non-default value here.
			if (equation != GL14.GL_FUNC_ADD) {
				empty = false;
			}
		}
		if (JsonUtils.isString(json, unscramble(new char[]{},"",205))) {
			srcRgb = parseFactor(json.get(unscramble(new char[]{},"",205)).getAsString());
			if (srcRgb != GL11.GL_ONE) {
				empty = false;
			}
		}
		if (JsonUtils.isString(json, unscramble(new char[]{},"",122))) {
			dstRgb = parseFactor(json.get(unscramble(new char[]{},"",122)).getAsString());
			if (dstRgb != GL11.GL_ZERO) {
				empty = false;
			}
		}
		if (JsonUtils.isString(json, unscramble(new char[]{},"",144))) {
			srcAlpha = parseFactor(json.get(unscramble(new char[]{},"",144)).getAsString());
			if (srcAlpha != GL11.GL_ONE) {
				empty = false;
			}
			separateAlpha = true;
		}
		if (JsonUtils.isString(json, unscramble(new char[]{},"",144))) {
			dstAlpha = parseFactor(json.get(unscramble(new char[]{},"",144)).getAsString());
			if (dstAlpha != GL11.GL_ZERO) {
				empty = false;
			}
			separateAlpha = true;
		}

		// JSON that only spells out defaults, such as an add equation with one and zero factors,
		// yields the disabled state, not an enabled one.
		return empty ? new BlendState() : (separateAlpha ? new BlendState(srcRgb, dstRgb, srcAlpha, dstAlpha, equation) : new BlendState(srcRgb, dstRgb, equation));
	}

	private static int parseEquation(String equation) {
		// Matching ignores surrounding spaces and case; unknown text falls back to FUNC_ADD, so it
		// also leaves fromJson's empty flag set.
		equation = equation.trim().toLowerCase();
		if (equation.equals(unscramble(new char[]{},"",177))) {
			return GL14.GL_FUNC_ADD;
		} else if (equation.equals(unscramble(new char[]{},"",220))) {
			return GL14.GL_FUNC_SUBTRACT;
		} else if (equation.equals(unscramble(new char[]{},"",169))) {
			return GL14.GL_FUNC_REVERSE_SUBTRACT;
		} else if (equation.equals(unscramble(new char[]{},"",123))) {
			return GL14.GL_FUNC_REVERSE_SUBTRACT;
		} else if (equation.equals(unscramble(new char[]{},"",153))) {
			return GL14.GL_MIN;
		} else if (equation.equals(unscramble(new char[]{},"",185))) {
			return GL14.GL_MAX;
		}
		return GL14.GL_FUNC_ADD;
	}

	private static int parseFactor(String factor) {
		// replaceAll reads its first argument as a regular expression, and the rewrites run in
		// order before the comparisons.
		factor = factor.trim().toLowerCase();
		factor = factor.replaceAll(unscramble(new char[]{},"",238), "");
		factor = factor.replaceAll(unscramble(new char[]{},"",185), unscramble(new char[]{},"",130));
		factor = factor.replaceAll(unscramble(new char[]{},"",218), unscramble(new char[]{},"",224));
		factor = factor.replaceAll(unscramble(new char[]{},"",236), unscramble(new char[]{},"",183));

		if (factor.equals(unscramble(new char[]{},"",224))) {
			return GL11.GL_ZERO;
		} else if (factor.equals(unscramble(new char[]{},"",130))) {
			return GL11.GL_ONE;
		} else if (factor.equals(unscramble(new char[]{},"",206))) {
			return GL11.GL_SRC_COLOR;
		} else if (factor.equals(unscramble(new char[]{},"",184))) {
			return GL11.GL_ONE_MINUS_SRC_COLOR;
		} else if (factor.equals(unscramble(new char[]{},"",133))) {
			return GL11.GL_DST_COLOR;
		} else if (factor.equals(unscramble(new char[]{},"",214))) {
			return GL11.GL_ONE_MINUS_DST_COLOR;
		} else if (factor.equals(unscramble(new char[]{},"",144))) {
			return GL11.GL_SRC_ALPHA;
		} else if (factor.equals(unscramble(new char[]{},"",178))) {
			return GL11.GL_ONE_MINUS_SRC_ALPHA;
		} else if (factor.equals(unscramble(new char[]{},"",144))) {
			return GL11.GL_DST_ALPHA;
		} else if (factor.equals(unscramble(new char[]{},"",198))) {
			return GL11.GL_ONE_MINUS_DST_ALPHA;
		}
		// No match gives -1, which is not a GL blend constant.
		return -1;
	}

	// Decodes an obfuscated string constant in place using the key and offset.
	private static String unscramble(char[] input, String key, int offset) {
		int keyIndex = 0;

		// Each char gets the offset added and the current key char subtracted, with the key
		// cycling by keyIndex modulo its length; char arithmetic wraps within 16 bits.
		for (int i = 0; i < input.length; i++) {
			char c = input[i];
			c += offset;
			c -= key.charAt(keyIndex % key.length());
			input[i] = c;
			keyIndex++;
		}

		return new String(input);
	}
}
