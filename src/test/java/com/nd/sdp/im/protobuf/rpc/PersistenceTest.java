/*
 * Checks that loading the generated Persistence class gives each message of the persistence schema
 * its descriptor. Reflection finds every static field named
 * internal_static_persistence_<Message>_descriptor, strips the prefix and suffix to get the
 * message name, and compares that name with the descriptor in the field and the descriptor's file
 * with the schema file.
 */
package com.nd.sdp.im.protobuf.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.Descriptors;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Loading Persistence assigns each message's descriptor from the schema. */
public class PersistenceTest {

    /**
     * Lists each field as name:type, such as convtype:INT32, in the order the descriptor gives.
     */
    private static List<String> fieldNames(Descriptors.Descriptor message) {
        List<String> names = new ArrayList<>();
        for (Descriptors.FieldDescriptor field : message.getFields()) {
            names.add(field.getName() + ":" + field.getType());
        }
        return names;
    }

    @Test
    public void everyDescriptorFieldHoldsTheMessageOfItsName() throws Exception {
        Descriptors.FileDescriptor file = Persistence.getDescriptor();
        assertEquals("persistence", file.getPackage());
        assertEquals(182, file.getMessageTypes().size());
        int assigned = 0;
        for (Field field : Persistence.class.getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) && name.endsWith("_descriptor") && name.startsWith("internal_static_persistence_")) {
                // For internal_static_persistence_UCACreateConv_descriptor this leaves
                // UCACreateConv.
                String message = name.substring("internal_static_persistence_".length(), name.length() - "_descriptor".length());
                assertEquals(message, ((Descriptors.Descriptor) field.get(null)).getName());
                assertSame(file, ((Descriptors.Descriptor) field.get(null)).getFile());
                assigned++;
            }
        }
        // The count of matched fields must equal the count of top-level message types.
        assertEquals(182, assigned);
        assertEquals("[convtype:INT32, members:STRING, orgid:INT64, ext_info:STRING, tenant_id:INT64]",
                fieldNames(Persistence.internal_static_persistence_UCACreateConv_descriptor).toString());
        // A message may have no fields at all, as UCAApplyRequest shows.
        assertEquals(0, Persistence.internal_static_persistence_UCAApplyRequest_descriptor.getFields().size());
    }
}
