/*
 * Writes a Boolean as a JSON boolean through one shared instance; a non-Boolean value or a writer
 * that is not a ValueEncoderContext makes the casts throw ClassCastException.
 */
package json.encoders;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

final class BooleanEncoder implements ValueEncoder {

  private static final BooleanEncoder INSTANCE = new BooleanEncoder();

  private BooleanEncoder() {
  }

  public static ValueEncoder instance() {
    return INSTANCE;
  }

  @Override
  public void encode(Object object, Object writerObject) throws IOException {
    final ValueEncoderContext writer = (ValueEncoderContext) writerObject;
    writer.addBoolean((Boolean) object);
  }
}
