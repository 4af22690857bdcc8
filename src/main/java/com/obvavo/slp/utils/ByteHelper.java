/*
 * Static helpers that convert between ints and 4-byte arrays in either byte order, XOR-checksum a
 * byte array, format bytes as uppercase hex, and fill arrays with random bytes. The two int
 * readers pad arrays shorter than 4 bytes with zeros, so short values keep their magnitude.
 */
package com.obvavo.slp.utils;

import java.nio.ByteBuffer;
import java.util.Random;

/**
 * byte数组转换helper类
 */
public final class ByteHelper {

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转整型（低位在前）
     * @param bts 字节数组
     * @return int
     */
    public static int bytesToIntPreLow(byte[] bts, int pos)
    {
        byte[] curBts = bts;
        if(bts.length< 4) {
            // Bytes are put at the start, so zeros fill the high end; for example, {0x01, 0x02}
            // gives 0x0201 = 513. With a padded array, pos must be 0.
            curBts = ByteBuffer.allocate(4).put(bts).array();
        }

        // Little-endian: for example, {0x78, 0x56, 0x34, 0x12} gives 0x12345678. pos+3 must be
        // within the array.
        int ret = (curBts[pos]&0xFF)|          //最低位
                ((curBts[pos+1]&0xFF)<<8)|    //次低位
                ((curBts[pos+2]&0xFF)<<16)|   //次高位
                ((curBts[pos+3]&0xFF)<<24);
        return ret;
    }

    /**
     * 字节数组转整型（高位在前）
     * @param bts 字节数组
     * @return int
     */
    public static int bytesToIntPreHeight(byte[] bts, int pos)  {
        byte[] curBts = bts;
        if(bts.length< 4) {  //这里小于4个字节的就不会进位了，直接会被补0
            // Right-aligned so zeros fill the high end; for example, {0x01, 0x02} becomes {0, 0,
            // 0x01, 0x02}, which gives 0x0102 = 258.
            curBts = new byte[4];
            int index = 4 - bts.length;
            for(int i = 0; i < bts.length; i++) {
                curBts[index] = bts[i];
                index++;
            }
        }

        int ret = (curBts[pos+3]&0xFF)|         //最低位
                ((curBts[pos+2]&0xFF)<<8)|        //次低位
                ((curBts[pos+1]&0xFF)<<16)|       //次高位
                ((curBts[pos]&0xFF)<<24);      //最高位
        return ret;
    }

    /**
     * <h>校验码</h>
     * 函数实现的功能是校验和的计算，对所有字节做异或运算。
     *
     * @param buf 需要校验的数据
     * @return 校验值
     */
    public static byte checkSum(byte[] buf) {
        // 定义校验值
        int checkSumCode = 0;

        // 循环异或
        for (int num : buf) {

            // 异或操作
            checkSumCode ^= num;
        }
        // Each byte is sign-extended before the XOR, but the cast keeps only the low 8 bits, which
        // equal the plain byte XOR; for example, {1, 2, 3} gives 0, and an empty array gives 0.
        return (byte) checkSumCode;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking makes the byte unsigned, so -1 becomes "FF" rather than a negative index;
            // 0x0A becomes "0A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 生成随机uid
     * @return byte[]
     */
    public static byte[] randomBytes(int len){
        byte[] uid = new byte[len];
        Random rand = new Random();
        rand.nextBytes(uid);
        return uid;
    }

    /**
     * int to byte[] 高位在前，例如: 00000001 00000001 00000001 00000001
     *
     * @param i int
     * @return 返回 byte[] 数组
     */
    public static byte[] IntToBytesPreHeight(int i)
    {
        byte[] targets = new byte[4];
        // Big-endian: for example, 258 gives {0x00, 0x00, 0x01, 0x02}.
        targets[0] = (byte) (i >> 24 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[3] = (byte) (i & 0xFF);
        return targets;
    }

    /**
     * int to byte[] 低位在前，例如: 00000001 00000001 00000001 00000001 低位 -》 高位
     *
     * @param i int
     * @return 返回 byte[] 数组
     */
    public static byte[] intToBytesPreLow(int i)
    {
        byte[] targets = new byte[4];
        // Little-endian, the inverse of bytesToIntPreLow: for example, 258 gives {0x02, 0x01,
        // 0x00, 0x00}.
        targets[3] = (byte) (i >> 24 & 0xFF);
        targets[2] = (byte) (i >> 16 & 0xFF);
        targets[1] = (byte) (i >> 8 & 0xFF);
        targets[0] = (byte) (i & 0xFF);
        return targets;
    }
}
