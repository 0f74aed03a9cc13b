package collection;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

import consumer.ResultConsumer;

/**
 * The loader's pending requests: by key, the consumers waiting for that key's result.
 */
public final class RequestMap extends SimpleArrayMap<String, ArrayList<ResultConsumer>> {
}
