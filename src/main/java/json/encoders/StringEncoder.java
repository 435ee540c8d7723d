/*
 * Writes a String value through a ValueEncoderContext using one shared instance; non-String input
 * or another writer type makes the cast throw ClassCastException.
 */
package json.encoders;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

final class StringEncoder implements ValueEncoder {

  private static final StringEncoder INSTANCE = new StringEncoder();

  private StringEncoder() {
  }

  public static ValueEncoder instance() {
    return INSTANCE;
  }

  @Override
  public void encode(Object obj, Object writerObject) throws IOException {
    ValueEncoderContext writer = (ValueEncoderContext) writerObject;
    writer.addString((String) obj);
  }
}
