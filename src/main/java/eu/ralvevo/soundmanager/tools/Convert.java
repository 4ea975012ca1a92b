/*
 * Builds a WAV file from a sound file using a fixed 44-byte header. convert scans the input for
 * the 'data' chunk marker and reads the little-endian length that follows it. It then patches the
 * RIFF and data size fields of the shared static header, writes that header, and copies the
 * remaining input bytes unchanged. It returns false without writing any data when the input is
 * empty or no marker appears in the first 64 KiB.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Convert extends ByteArrayOutputStream implements Constants {

    /**
     * Shared by every call, and only offsets 4-7 and 40-43 are rewritten per call, so all other
     * fields set below are the same in every output.
     */
    private static byte[] header = new byte[44];
    
    static {
        // Static initializer static header block
        header[0]  = (byte) 'R';
        header[1]  = (byte) 'I';
        header[2]  = (byte) 'F';
        header[3]  = (byte) 'F';
        
        header[8]  = (byte) 'W';
        header[9]  = (byte) 'A';
        header[10] = (byte) 'V';
        header[11] = (byte) 'E';
        
        header[12] = (byte) 'f';
        header[13] = (byte) 'm';
        header[14] = (byte) 't';
        header[15] = (byte) ' ';
        header[16] = (byte) 16;
        
        // Offsets 20 to 35 are fixed format fields, and the input's own fmt chunk is never copied,
        // so every output declares this same format.
        header[20] = (byte) 1;
        header[21] = (byte) 0;
        header[22] = (byte) 1;
        header[23] = (byte) 0;
        header[24] = (byte) 0x22;
        header[25] = (byte) 0x56;
        header[26] = (byte) 0;
        header[27] = (byte) 0;
        header[28] = (byte) 0x22;
        header[29] = (byte) 0x56;
        header[30] = (byte) 0;
        header[31] = (byte) 0;
        header[32] = (byte) 1;
        header[33] = (byte) 0;
        header[34] = (byte) 8;
        header[35] = (byte) 0;
        
        // The data chunk id, whose length at offsets 40-43 is filled in by convert.
        header[36] = (byte) 'd';
        header[37] = (byte) 'a';
        header[38] = (byte) 't';
        header[39] = (byte) 'a';
    };
    
    public static boolean convert(File in, File out) throws Exception {

        FileInputStream  fis = new FileInputStream(in);
        FileOutputStream fos = new FileOutputStream(out);
        byte[] dataBuffer = new byte[65536];
        int[]  dataFil    = new int[4];
        int    dataLen    = 0;
        int    totalLen   = 0;
        boolean bFound;
        int    len        = 0;
        
        // The FileOutputStream above has already created or truncated out, so it is left empty
        // here.
        if (in.length() == 0) {
            // nothing here
            fis.close();
            fos.close();
            return false;
        }
        
        // Quick and dirty to search the header. 
        // Not very time consuming: only 64k
        bFound = false;
        // dataFil is a four-byte sliding window that starts as zeros, so a match needs at least
        // four real reads, and the stream is left positioned just past the marker.
        for (int i=0; i<65536; i++) {
            dataFil[0] = (dataFil[1]);
            dataFil[1] = (dataFil[2]);
            dataFil[2] = (dataFil[3]);
            dataFil[3] = fis.read();
            if (dataFil[3] == -1) { // EOF
                break;
            }
            if (dataFil[0]==0x64 && dataFil[1]==0x61 && dataFil[2]==0x74 && dataFil[3]==0x61) {
                // Found 'data' bytes in stream !
                bFound = true;
                break; // good, we have what we want
            }
        }
        if (!bFound) {
            // No 'data' header found, exit without writing output
            fis.close();
            fos.close();
            return false;
        }
        
        // Extract data chunk size
        dataLen += fis.read() * Math.pow(256, 0);
        dataLen += fis.read() * Math.pow(256, 1);
        dataLen += fis.read() * Math.pow(256, 2);
        dataLen += fis.read() * Math.pow(256, 3);
        
        /**********************************************/
        // Correct header sizes & write it to the output file
        totalLen = dataLen + 36;
        header[4] = (byte) (totalLen      & 0x000000ff);
        header[5] = (byte)((totalLen>>8 ) & 0x000000ff);
        header[6] = (byte)((totalLen>>16) & 0x000000ff);
        header[7] = (byte)((totalLen>>24) & 0x000000ff);
        header[40] = (byte) (dataLen      & 0x000000ff);
        header[41] = (byte)((dataLen>>8 ) & 0x000000ff);
        header[42] = (byte)((dataLen>>16) & 0x000000ff);
        header[43] = (byte)((dataLen>>24) & 0x000000ff);
        fos.write(header);
        /**********************************************/
        
        // pass data "as is" untouched
        while ((len=fis.read(dataBuffer))!=-1) {
            fos.write(dataBuffer, 0, len);
        }
        
        // Closing properly all streams
        fis.close();
        fos.flush();
        fos.close();
        
        return true;
    }
}
