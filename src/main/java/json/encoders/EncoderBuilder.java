package json.encoders;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import encoderconfig.EncoderConfig;
import encoderconfig.EncoderConfigurator;
import encoding.DataEncoder;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

/**
 * Builder for creating JSON-encoders.
 */
public final class EncoderBuilder implements EncoderConfig<EncoderBuilder> {

  private static final ObjectEncoder<Object> DEFAULT_OBJECT_ENCODER;
  private static final ValueEncoder<String> STRING_ENCODER;
  private static final ValueEncoder<Boolean> BOOLEAN_ENCODER;
  private static final DateEncoder DATE_ENCODER;

  static {
    DEFAULT_OBJECT_ENCODER = FallbackEncoder.instance();
    STRING_ENCODER = StringEncoder.instance();
    BOOLEAN_ENCODER = BooleanEncoder.instance();
    DATE_ENCODER = new DateEncoder();
  }

  /**
   * A type sits in at most one of these maps, because each register method removes it from the
   * other map.
   */
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
  private ObjectEncoder<Object> fallbackEncoder = DEFAULT_OBJECT_ENCODER;
  private boolean lenient = false;

  /**
   * Built-in encoders for String, Boolean and Date; registering another encoder for one of these
   * types replaces the built-in one.
   */
  public EncoderBuilder() {
    /* Register basic encoders */
    registerValueEncoder(String.class, STRING_ENCODER);
    registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
    registerValueEncoder(Date.class, DATE_ENCODER);
  }

  /**
   * Register an object encoder for the given type, replacing any value encoder for it.
   *
   * @param clazz   class of the object
   * @param encoder encoder for the type
   */
  @Override
  public <T> EncoderBuilder registerObjectEncoder(Class<T> clazz, ObjectEncoder<? super T> encoder) {
    objectEncoders.put(clazz, encoder);
    valueEncoders.remove(clazz);
    return this;
  }

  /**
   * Register a value encoder for the given type, replacing any object encoder for it.
   *
   * @param clazz   class of the object.
   * @param encoder encoder for the type.
   */
  public <T> EncoderBuilder registerValueEncoder(Class<T> clazz, ValueEncoder<? super T> encoder) {
    valueEncoders.put(clazz, encoder);
    objectEncoders.remove(clazz);
    return this;
  }

  /**
   * Builds and returns an encoder derived from the configuration of this builder.
   */
  public DataEncoder createEncoder() {
    return new DataEncoder() {
      @Override
      public void encode(Object object, Writer writer) throws IOException {
        // A new context is made on every call, and it reads the builder's fields at that time, so
        // a later setLenient change affects encoders already created.
        final JsonEncoderContext encoder = new JsonEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, lenient);

        encoder.encodeValue(object, false);
        encoder.finish();
      }

      @Override
      public String encodeToString(Object object) {
        final StringWriter writer = new StringWriter();
        // If encoding throws IOException, whatever text was written before the failure is
        // returned.
        try {
          encode(object, writer);
        } catch (IOException e) {
        }
        return writer.toString();
      }
    };
  }

  /**
   * Configures this builder using the specified configurator.
   *
   * @param configurator configurator used to configure this builder.
   * @return itself
   */
  public EncoderBuilder configure(EncoderConfigurator configurator) {
    configurator.configure(this);
    return this;
  }

  /**
   * Sets whether created encoders are lenient. Default is false.
   *
   * @param lenient true if encoder should be lenient, false otherwise
   * @return itself
   */
  public EncoderBuilder setLenient(boolean lenient) {
    this.lenient = lenient;
    return this;
  }

  private static final class DateEncoder implements ValueEncoder {

    /**
     * The pattern ends in a literal Z with millisecond precision, and Locale.US keeps the output
     * independent of the device's default locale.
     */
    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // The literal Z suffix is only correct while this formatter's zone is UTC.
      FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Object obj, Object writer) throws IOException {
      writeDate((Date) obj, (ValueEncoderContext) writer);
    }

    public void writeDate(Date date, ValueEncoderContext writer) throws IOException {
      final String formatted;
      synchronized (FORMAT) {
        formatted = FORMAT.format(date);
      }
      writer.addString(formatted);
    }
  }
}
