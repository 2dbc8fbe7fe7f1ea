/*
 * Converts numbers between decimal and bases up to 36, using the shared digits table, where each
 * digit's index is its value.
 */
package com.ixvirio.app.utils;

/**
 * 用来进行数字的进制转换
 */
public class NumericConvertUtil {
    final static char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};

    /**
     * 转换成N进制
     *
     * @param num
     * @param n   最大N，2进制---->36进制
     * @return
     */
    public static String toOtherBaseString(long num, int n) {
        // Adding 2^32 reads a negative value as its 32-bit unsigned form. Example: -1 becomes
        // 4294967295, which prints as ffffffff in base 16.
        if (num < 0) {// 处理负数
            num = ((long) 2 << 31) + num;
        }
        char[] buf = new char[32];
        int charPos = 32;
        // Digits fill the 32-char buffer from the right. Example: 255 in base 16 emits f, leaving
        // 15, and the final step adds another f, giving ff. An input of 0 gives 0.
        while ((num / n) > 0) {
            buf[--charPos] = digits[(int) (num % n)];
            num /= n;
        }
        buf[--charPos] = digits[(int) (num % n)];

        char[] _buf = new char[32 - charPos];
        System.arraycopy(buf, charPos, _buf, 0, 32 - charPos);
        return new String(_buf);
    }

    public static long toDecimalism(String n, int base) {
        int len = n.length();
        char[] stringCharArray = new char[len];
        n.getChars(0,n.length(),stringCharArray,0);
        long result = 0;
        for (int i = 0; i < len; i++) {
            for(int j  = 0 ; j < digits.length;j++){
                if(digits[j] == stringCharArray[i]){
                    // Adds each digit's value times the base raised to its place. Example: ff in
                    // base 16 gives 15*16 + 15 = 255. Characters not in the table, such as
                    // upper-case letters, add nothing.
                    result += (j * Math.pow(base, len - i - 1));
                    break;
                }
            }
        }
        return result;
    }

    public static String toUnsignedString(int i, int shift) {//n进制转换方法
        char[] buf = new char[32];
        int charPos = 32;
        // With shift 4, radix is 16 and mask is 15, so each step takes the low four bits. The
        // unsigned shift lets negative values reach zero, so -1 gives ffffffff.
        int radix = 1 << shift;
        int mask = radix - 1;
        do {
            buf[--charPos] = digits[i & mask];
            i >>>= shift;
        } while (i != 0);
        char[] _buf = new char[32 - charPos];
        System.arraycopy(buf, charPos, _buf, 0, 32 - charPos);
        return new String(_buf).toLowerCase();//转小写
    }

}
