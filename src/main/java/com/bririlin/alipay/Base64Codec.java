/*
 * Converts between byte arrays and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/'
 * alphabet and '=' padding. A static initialiser fills one table for encoding and one for
 * decoding, and both public methods read only those tables. encode always pads its output to whole
 * groups of four characters. decode strips spaces, tabs and line breaks first, then returns null
 * for any length, character or padding it rejects.
 */
package com.bririlin.alipay;

/**
 * Base64 编码与解码
 */
public final class Base64Codec { 
	private static char padding='='; 
	/**
	 * Indexed by ASCII code, with -1 marking a character outside the alphabet, so a code must be
	 * checked to be below 128 before lookup.
	 */
	private static byte [] decodeTable=new byte[128]; 
	private static char [] encodeTable=new char [64]; 
	
	static{ 
		int i; 
		int j;
		for (i=0;i<128;i++){ 
			decodeTable[i]=(byte)-1;
		}
		 
		for (i='Z';i>='A';i--){ 
			decodeTable[i]=(byte)(i-'A'); 
		} 

		for(i='z';i>='a';i--){ 
			decodeTable[i]=(byte)(i-'a'+26); 
		} 

		for(i='9';i>='0';i--){ 
			decodeTable[i]=(byte)(i-'0'+52); 
		} 

		decodeTable['+']=62; 
		decodeTable['/']=63; 

		for(i=0;i<=25;i++){ 
			encodeTable[i]=(char)('A'+i); 
		} 

		for(i=26,j=0;i<=51;i++,j++){ 
			encodeTable[i]=(char)('a'+j); 
		} 

		for(i=52,j=0;i<=61;i++,j++){ 
			encodeTable[i]=(char)('0'+j); 
		} 

		encodeTable[62]='+'; 
		encodeTable[63]='/'; 
	} 
	
	private static boolean isWhitespace(char c){ 
		return (c==' '||c=='\r'||c=='\n'||c=='\t');
	} 

	private static boolean isPadding(char c){ 
		return (c==padding);
	} 

	private static boolean isValidBase64Char(char c){ 
		return ((c<128)&&(decodeTable[c]!=(byte)(-1))); 
	} 
	
	/**
	 * Null input gives null and an empty array gives an empty string. Each 3 bytes become 4
	 * characters: "Man" (0x4D 0x61 0x6E) gives indices 19, 22, 5 and 46, which is "TWFu".
	 */
	public static String encode(byte [] bytesToEncode){ 
		String retVal=null; 
		if(bytesToEncode==null){ 
			return retVal; 
		} 

		int numBits=bytesToEncode.length*8;
		// number of extra bits = numBits mod 24 
		int extraBits=numBits%24; 
		// number of Base64 chars = number of 6 bit groups (including extra
		// bits group) 
		int numBase64Chars=(numBits/24)*4+(numBits%24==0 ? 0 : 4);
		// initialise encoded array 
		char [] base64data=new char[numBase64Chars]; 
		int encodedIndex=0;
		// do the encoding 
		for (int i=0,j=0;i<numBits/24;i++){ 
			byte b1=bytesToEncode[j++]; 
			byte b2=bytesToEncode[j++]; 
			byte b3=bytesToEncode[j++]; 
			// split into 4 6 bit index values 
			byte b2Low = (byte) (b2 & 0x0f); 
			byte b1Low = (byte) (b1 & 0x03); 
			// Bytes are signed, so >> shifts sign bits in for values of 0x80 and above, and the
			// XOR clears them. For example 0xFF>>2 is -1, and -1^0xc0 cast to a byte is 63.
			byte b1High = (byte) ((b1&0x80) == 0 ? b1>>2 : (b1>>2)^0xc0); 
			byte b2High = (byte) ((b2&0x80) == 0 ? b2>>4 : (b2>>4)^0xf0); 
			byte b3High = (byte) ((b3&0x80) == 0 ? b3>>6 : (b3>>6)^0xfc);
			base64data[encodedIndex++]=encodeTable[b1High]; 
			base64data[encodedIndex++]=encodeTable[b2High | (b1Low<<4)]; 
			base64data[encodedIndex++]=encodeTable[b2Low<<2 | b3High]; 
			base64data[encodedIndex++]=encodeTable[b3 & 0x3f]; 
		} 

		// form integral number of 6-bit groups
		if(extraBits==8){ 
			// One leftover byte gives two characters, its top 6 bits and its low 2 bits shifted
			// up, followed by two '=' signs.
			byte b1=bytesToEncode[numBits/8-1]; 
			byte b1Low = (byte) (b1 & 0x03); 
			byte b1High = (byte) ((b1&0x80) == 0 ? b1>>2 : (b1>>2)^0xc0); 
			base64data[encodedIndex] = encodeTable[b1High]; 
			base64data[encodedIndex+1] = encodeTable[b1Low<<4]; 
			base64data[encodedIndex+2] = padding; 
			base64data[encodedIndex+3] = padding; 
		}else if(extraBits==16){ 
			// Two leftover bytes give three characters, from their 16 bits plus two zero bits,
			// followed by one '='.
			byte b1=bytesToEncode[numBits/8-2]; 
			byte b2=bytesToEncode[numBits/8-1]; 
			byte b2Low = (byte) (b2 & 0x0f); 
			byte b1Low = (byte) (b1 & 0x03); 
			byte b1High = (byte) ((b1&0x80) == 0 ? b1>>2 : (b1>>2)^0xc0); 
			byte b2High = (byte) ((b2&0x80) == 0 ? b2>>4 : (b2>>4)^0xf0); 
			base64data[encodedIndex] = encodeTable[b1High]; 
			base64data[encodedIndex+1] = encodeTable[b1Low<<4 | b2High]; 
			base64data[encodedIndex+2] = encodeTable[b2Low<<2];
			base64data[encodedIndex+3] = padding; 
		} 

		retVal=new String(base64data); 
		return retVal; 
	} 
	
	public static byte [] decode(String encodedData){ 
		byte [] decoded = null; 
		if(encodedData==null){ 
			return decoded; 
		} 

		char [] encoded = encodedData.toCharArray(); 
		// remove whitespace in place
		int length = stripWhitespace(encoded);
		// length must be a multiple of 4 
		if (length % 4 != 0) { 
			return decoded; 
		} 

		int numberQuadruple =(length/4); 
		// An empty or all-whitespace string decodes to an empty array, not null.
		if(numberQuadruple==0){ 
			return new byte[0]; 
		} 

		int a=0;
		int j=0;
		int i;
		int numberBytes = numberQuadruple * 3; 
		// Sized for three bytes per group; when the last group is padded, the bytes are copied
		// into a shorter array below.
		decoded = new byte[numberBytes]; 
		byte b1,b2,b3,b4;
		char c1,c2,c3,c4; 
		for(i=0;i<numberQuadruple-1;i++){
			if(!isValidBase64Char(c1=encoded[a++])){ 
				return null; 
			} 

			if(!isValidBase64Char(c2=encoded[a++])){ 
				return null; 
			} 

			if(!isValidBase64Char(c3=encoded[a++])){ 
				return null; 
			} 

			if(!isValidBase64Char(c4=encoded[a++])){ 
				return null; 
			} 

			b1 = decodeTable[c1]; b2 = decodeTable[c2]; b3 = decodeTable[c3];
			b4 = decodeTable[c4]; 
			decoded[j++] = (byte) ( (b1<<2)|(b2>>4) ); 
			decoded[j++] = (byte) ( ((b2&0xf)<<4) | ((b3>>2)&0xf) ); 
			decoded[j++] = (byte) ( (b3<<6) | (b4) ); 
		}

		// ready to unpack the last 4 chars 
		c1=encoded[a++];
		c2=encoded[a++];
		if(!isValidBase64Char(c1)||!isValidBase64Char(c2)){ 
			return null; 
		} 

		b1=decodeTable[c1]; b2=decodeTable[c2];
		c3=encoded[a++];
		c4=encoded[a++];
		// no padding, the last group is xxxx 
		if(isValidBase64Char(c3)&&isValidBase64Char(c4)){
			b3=decodeTable[c3]; b4=decodeTable[c4];
			decoded[j++]=(byte)((b1<<2)|(b2>>4));
			decoded[j++]=(byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
			decoded[j++]=(byte)((b3<<6)|(b4));
			return decoded;
		}

		// check for "xx==" 
		if(isPadding(c3) && isPadding(c4)){ 
			// For "TQ==", 'T' is 19 and 'Q' is 16, and the low four bits of 16 are zero. The one
			// byte (19<<2)|(16>>4) = 77 is kept, while any nonzero leftover bits cause a
			// rejection.
			if((b2&0xf)!=0){ 
				// last 4 bits should be zero 
				return null; 
			} 

			// After the loop i is numberQuadruple-1, so i*3 bytes are already decoded and j points
			// just past them.
			byte [] result = new byte[i*3+1];
			System.arraycopy(decoded,0,result,0,i*3);
			result[j] = (byte) ( (b1<<2)|(b2>>4) ); 
			return result; 
		} 

		// check for "xxx=" 
		if(!isPadding(c3)&&isPadding(c4)){ 
			b3=decodeTable[c3];
			// With one pad only 16 of the 18 bits are data, so the low 2 bits of the third value
			// must be zero.
			if((b3&3)!=0){ 
				// last two bits should be zero 
				return null; 
			} 

			byte [] result = new byte[i*3+2];
			System.arraycopy(decoded,0,result,0,i*3);
			result[j]=(byte)((b1<<2)|(b2>>4));
			result[j+1]=(byte)(((b2&0xf)<<4)|((b3>>2)&0xf)); 
			return result;
		} 

		// Reached when '=' is followed by a non-'=' character, or when the fourth character is
		// neither in the alphabet nor '='.
		return null;
	} 

	/**
	 * Moves the non-whitespace characters to the front and returns their count, which is 0 for
	 * null. Entries past that count are stale.
	 */
	private static int stripWhitespace(char[] chars) {
		int i = 0;
		if (chars != null) {
			for (char element : chars) {
				if (!isWhitespace(element)) {
					chars[i++] = element;
				}
			}
		}
		return i; 
	}
}
