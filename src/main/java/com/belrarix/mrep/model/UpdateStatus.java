package com.belrarix.mrep.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The urls a full sync has finished, kept as JSON under the "CompletedUrls" preference so that a
 * later sync skips them.
 */
public class UpdateStatus {
    public List<String> urls = new ArrayList<>();
}
