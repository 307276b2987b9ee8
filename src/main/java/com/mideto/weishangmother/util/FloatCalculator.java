package com.mideto.weishangmother.util;

import java.io.Serializable;
import java.math.BigDecimal;

// 统一浮点数的输入，输出时精度的存取
public class FloatCalculator implements Serializable {
	private static final long serialVersionUID = -3345205828566485102L;

	private static final Integer DEFAULT_SCALE = 2;  //默认精确度
	
	/**
	 * Add v1 and v2 and return the result in float format
	 * 
	 */
	public float add2(Number v1, Number v2) {
		// Number.floatValue narrows doubles and longs first. Float.toString gives the shortest
		// decimal, so 0.1f enters as 0.1 and 0.1f plus 0.2f sums to exactly 0.3 before going back
		// to float.
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.add(b2).floatValue();
	}
	
	/**
	 * Subtract v2 from v1 and return the result in float format
	 * 
	 */
	public float subtract2(Number v1, Number v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.subtract(b2).floatValue();
	}
	
	/**
	 * Multiply v1 and v2 and return the result in float format
	 * 
	 */
	public float multiply2(Number v1, Number v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.multiply(b2).floatValue();
	}
	
	/**
	 * 除法 四舍五入 小数位为默认精确度
	 */
	public float divide3(Float v1, Float v2) {
		return divide2(v1, v2, DEFAULT_SCALE);
	}
	
	/**
	 * 两个float数相除
	 * 
	 * @param v1 被除数
	 * @param v2 除数
	 * @param scale 精度（小数位）
	 * @return 两个浮点数相除的结果
	 */
	public float divide2(Float v1, Float v2, Integer scale) {
		// A null argument throws on unboxing, and a zero divisor makes BigDecimal throw
		// ArithmeticException.
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		
		// Half-up at scale places: 2 / 3 at scale 2 gives 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	/**
	 * 按指定小数位四舍五入
	 */
	public float round(Float v, Integer scale){
		if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Float.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 only sets the scale: 2.345f at scale 2 becomes 2.35.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
