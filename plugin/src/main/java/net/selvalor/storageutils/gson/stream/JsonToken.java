/*
 * Token kinds a streaming JSON reader reports, including end of document.
 */
package net.selvalor.storageutils.gson.stream;

public enum JsonToken {
  BEGIN_ARRAY,
  END_ARRAY,
  BEGIN_OBJECT,
  END_OBJECT,
  NAME,
  STRING,
  NUMBER,
  BOOLEAN,
  NULL,
  END_DOCUMENT;

  private JsonToken() {
  }
}
