package _a._b;

import _a._b._b.NamedLogger;

public class Resources {
   /**
    * The resource looked up by the decoded name below.
    */
   public static final NamedLogger RESOURCE;

   static {
      char[] chars = "?\u00128U\u0017\u0013G!".toCharArray();
      //every character is XOR-ed with a key that repeats every seven characters
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0: key = 83; break;
            case 1: key = 115; break;
            case 2: key = 77; break;
            case 3: key = 59; break;
            case 4: key = 116; break;
            case 5: key = 123; break;
            default: key = 34; break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      RESOURCE = NamedLogger.getLogger(new String(chars).intern());
   }
}
