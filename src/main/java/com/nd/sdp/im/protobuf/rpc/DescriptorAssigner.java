/*
 * Fills in the static descriptor fields and field-accessor tables that Persistence exposes, once
 * protobuf has built the file descriptor for the persistence proto. Protobuf hands the built root
 * to assignDescriptors. The method stores the root in descriptor, then walks all 182 top-level
 * message types by index, from 0 to 181. For each type it saves the message descriptor and builds
 * a FieldAccessorTable naming that type's fields in camel case. All writes go to shared static
 * state reached through the static import, so these tables must be set before any generated
 * message uses reflection on them.
 */
package com.nd.sdp.im.protobuf.rpc;

import static com.nd.sdp.im.protobuf.rpc.Persistence.*;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.nd.sdp.imapp.fix.Hack;

/**
 * Protobuf calls back into an InternalDescriptorAssigner once the file descriptor has been parsed
 * and cross-linked. This class is that callback for the Persistence types and keeps no instance
 * state of its own.
 */
final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    /**
     * Constructing an instance writes nothing. The static fields change only when protobuf invokes
     * assignDescriptors on the instance.
     */
    DescriptorAssigner() {
        // Never runs; only keeps a reference to Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Called with the finished FileDescriptor. Every assignment below reads from that root, so the
     * indexes and name lists here must match the proto the root was built from.
     */
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Stored first because every getDescriptor() call below runs after this write, and all
        // message-type lookups go through that call.
        descriptor = root;
        // getMessageTypes() lists only top-level messages, in the order they are declared in the
        // proto file. Index 0 is therefore the first declared message, and nested types are not
        // counted.
        internal_static_persistence_UCAApplyRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The name array is positional: name i pairs with field i of the descriptor. An empty
        // array yields no field accessors, which fits only a message type with no fields.
        internal_static_persistence_UCAApplyRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAApplyRequest_descriptor,
                new String[]{});
        // Index 1 is the second top-level message. Inserting or moving a message in the proto
        // shifts every later index, so each get(n) after that point must be renumbered with it.
        internal_static_persistence_UCACreateConv_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Five names, so this message is expected to have five fields in this order. When the
        // table is bound to the message and builder classes, the library derives method names from
        // these names. For a singular Convtype field those are getConvtype, hasConvtype,
        // setConvtype and clearConvtype.
        internal_static_persistence_UCACreateConv_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCACreateConv_descriptor,
                new String[]{"Convtype", "Members", "Orgid", "ExtInfo", "TenantId",});
        // List.get throws IndexOutOfBoundsException if the root holds fewer than three top-level
        // messages. The exception leaves the method at this point, so every field assigned after
        // it keeps its earlier value.
        internal_static_persistence_UCAQueryConvList_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // Only the descriptor and names are passed. No reflection happens yet; method lookups wait
        // until the table is initialized against the generated classes.
        internal_static_persistence_UCAQueryConvList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvList_descriptor,
                new String[]{});
        // For each type the descriptor field is written before its table is built. The table
        // constructor reads the descriptor field just stored, so swapping the two steps would hand
        // it the field's previous value.
        internal_static_persistence_UCAQueryConvMemberList_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Another empty name array: the table for index 3 carries zero field accessors.
        internal_static_persistence_UCAQueryConvMemberList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvMemberList_descriptor,
                new String[]{});
        // Index 4 is the fifth top-level message in declaration order.
        internal_static_persistence_UCAQueryConvInfo_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // If fields are ever added to this message, this name list must grow in the same order as
        // the new fields, or later names pair with the wrong fields.
        internal_static_persistence_UCAQueryConvInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvInfo_descriptor,
                new String[]{});
        // Indexes run 0 to 181 with no gaps and no repeats, one per top-level message. A skipped
        // index would leave a message without a table; a repeated one would make two static fields
        // describe the same message.
        internal_static_persistence_UCAQueryConvApply_descriptor =
                getDescriptor().getMessageTypes().get(5);
        // Each table gets its own new String[] even when the contents match another table, so no
        // array is shared between tables.
        internal_static_persistence_UCAQueryConvApply_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvApply_descriptor,
                new String[]{});
        // Index 6 is the seventh declared message.
        internal_static_persistence_UCAApplyConvPullIn_descriptor =
                getDescriptor().getMessageTypes().get(6);
        // Three names here against five for index 1: each list belongs to its own message's fields
        // and is not inferred from another table.
        internal_static_persistence_UCAApplyConvPullIn_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAApplyConvPullIn_descriptor,
                new String[]{"Convtype", "Orgid", "ExtInfo",});
        // Index 7 is the eighth declared message.
        internal_static_persistence_UCAApplyConvExit_descriptor =
                getDescriptor().getMessageTypes().get(7);
        // The trailing comma adds no element, so {"Convid",} is a one-element array that pairs
        // with field 0 of this message.
        internal_static_persistence_UCAApplyConvExit_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAApplyConvExit_descriptor,
                new String[]{"Convid",});
        // Index 8 is the ninth declared message.
        internal_static_persistence_UCAClearConvRedis_descriptor =
                getDescriptor().getMessageTypes().get(8);
        // Six names. The fourth, Orgid, binds to field index 3 of this message, counting from
        // zero.
        internal_static_persistence_UCAClearConvRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAClearConvRedis_descriptor,
                new String[]{"Convtype", "Members", "ConvPolicyUsers", "Orgid", "ExtInfo", "TenantId",});
        // Index 9 is the tenth top-level message.
        internal_static_persistence_UCAQueryConvInfoFromDB_descriptor =
                getDescriptor().getMessageTypes().get(9);
        // Two names, so ExtInfo pairs with field 1. Orgid and ExtInfo also appear in other tables,
        // which is fine because each table resolves names only against its own message class.
        internal_static_persistence_UCAQueryConvInfoFromDB_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvInfoFromDB_descriptor,
                new String[]{"Convid", "ExtInfo",});
        // Index 10.
        internal_static_persistence_UCAQueryConvMemberListFromDB_descriptor =
                getDescriptor().getMessageTypes().get(10);
        // An empty list means the later accessor setup loops over zero fields for this message.
        internal_static_persistence_UCAQueryConvMemberListFromDB_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvMemberListFromDB_descriptor,
                new String[]{});
        // Index 11.
        internal_static_persistence_UCARepairConvUserData_descriptor =
                getDescriptor().getMessageTypes().get(11);
        // For a repeated field named Members the library looks up getMembersList, getMembersCount
        // and addMembers instead of the has and set forms. Which set applies comes from the
        // descriptor's field label, not from this name.
        internal_static_persistence_UCARepairConvUserData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCARepairConvUserData_descriptor,
                new String[]{"Members",});
        // Index 12.
        internal_static_persistence_UCARemoveConvData_descriptor =
                getDescriptor().getMessageTypes().get(12);
        // Empty name array; the table still records its descriptor, even with no field accessors.
        internal_static_persistence_UCARemoveConvData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCARemoveConvData_descriptor,
                new String[]{});
        // Index 13.
        internal_static_persistence_UCAClearConvData_descriptor =
                getDescriptor().getMessageTypes().get(13);
        // One name, so Members pairs with field 0 of this message.
        internal_static_persistence_UCAClearConvData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAClearConvData_descriptor,
                new String[]{"Members",});
        // Index 14.
        internal_static_persistence_UCAQueryConvMemberNum_descriptor =
                getDescriptor().getMessageTypes().get(14);
        // Empty name array for index 14.
        internal_static_persistence_UCAQueryConvMemberNum_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvMemberNum_descriptor,
                new String[]{});
        // Index 15.
        internal_static_persistence_UCABroadcastConvData_descriptor =
                getDescriptor().getMessageTypes().get(15);
        // Empty name array again; reflective get and set by field descriptor has nothing to map
        // for this message.
        internal_static_persistence_UCABroadcastConvData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCABroadcastConvData_descriptor,
                new String[]{});
        // Index 16.
        internal_static_persistence_UCAUpdateConvData_descriptor =
                getDescriptor().getMessageTypes().get(16);
        // One field named Members. The resulting method names match those of every other table
        // naming Members, but each is looked up on a different class.
        internal_static_persistence_UCAUpdateConvData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateConvData_descriptor,
                new String[]{"Members",});
        // Index 17.
        internal_static_persistence_UCACheckUser_descriptor =
                getDescriptor().getMessageTypes().get(17);
        // Names are matched to method names exactly, case included. Sessionid leads to
        // getSessionid, not getSessionId.
        internal_static_persistence_UCACheckUser_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCACheckUser_descriptor,
                new String[]{"User", "Sessionid", "AccessUrl",});
        // Index 18.
        internal_static_persistence_UCAAddMembers_descriptor =
                getDescriptor().getMessageTypes().get(18);
        // Crmember pairs with field 1 and Convid with field 0.
        internal_static_persistence_UCAAddMembers_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAAddMembers_descriptor,
                new String[]{"Convid", "Crmember",});
        // Index 19.
        internal_static_persistence_UCAKillUserConv_descriptor =
                getDescriptor().getMessageTypes().get(19);
        // Oldmember is the single name, paired with field 0.
        internal_static_persistence_UCAKillUserConv_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAKillUserConv_descriptor,
                new String[]{"Oldmember",});
        // Index 20, following the same descriptor-then-table pattern as every entry here.
        internal_static_persistence_UCADeleteMembers_descriptor =
                getDescriptor().getMessageTypes().get(20);
        // Same two names as index 18, but this copy binds to index 20's message and builder
        // classes.
        internal_static_persistence_UCADeleteMembers_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADeleteMembers_descriptor,
                new String[]{"Convid", "Crmember",});
        // Index 21.
        internal_static_persistence_UCAKillOldConv_descriptor =
                getDescriptor().getMessageTypes().get(21);
        // One-element name array for index 21.
        internal_static_persistence_UCAKillOldConv_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAKillOldConv_descriptor,
                new String[]{"Oldmember",});
        // Index 22.
        internal_static_persistence_UCAGetConvPage_descriptor =
                getDescriptor().getMessageTypes().get(22);
        // Three names: Convid, Start and Num pair with fields 0, 1 and 2.
        internal_static_persistence_UCAGetConvPage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvPage_descriptor,
                new String[]{"Convid", "Start", "Num",});
        // Index 23.
        internal_static_persistence_UCAUpdateUserMsgGate_descriptor =
                getDescriptor().getMessageTypes().get(23);
        // Users is the only name, so this message is expected to have exactly one field.
        internal_static_persistence_UCAUpdateUserMsgGate_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateUserMsgGate_descriptor,
                new String[]{"Users",});
        // Index 24.
        internal_static_persistence_UCAForbidConvUser_descriptor =
                getDescriptor().getMessageTypes().get(24);
        // Convid pairs with field 0 and User with field 1.
        internal_static_persistence_UCAForbidConvUser_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAForbidConvUser_descriptor,
                new String[]{"Convid", "User",});
        // Index 25.
        internal_static_persistence_UCAGetListenData_descriptor =
                getDescriptor().getMessageTypes().get(25);
        // Crmember alone, paired with field 0.
        internal_static_persistence_UCAGetListenData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetListenData_descriptor,
                new String[]{"Crmember",});
        // Index 26.
        internal_static_persistence_UCAQueryConvInfoAndMember_descriptor =
                getDescriptor().getMessageTypes().get(26);
        // One-element name array for index 26.
        internal_static_persistence_UCAQueryConvInfoAndMember_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryConvInfoAndMember_descriptor,
                new String[]{"Convid",});
        // Index 27.
        internal_static_persistence_UCAGetConvInfoAndMemberNum_descriptor =
                getDescriptor().getMessageTypes().get(27);
        // CrmemberNum pairs with field 0.
        internal_static_persistence_UCAGetConvInfoAndMemberNum_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvInfoAndMemberNum_descriptor,
                new String[]{"CrmemberNum",});
        // Index 28.
        internal_static_persistence_UCAGetConvInfoAndMemberNumList_descriptor =
                getDescriptor().getMessageTypes().get(28);
        // Convids pairs with field 0 of index 28's message.
        internal_static_persistence_UCAGetConvInfoAndMemberNumList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvInfoAndMemberNumList_descriptor,
                new String[]{"Convids",});
        // Index 29.
        internal_static_persistence_UCAGetConvInfoAndUserList_descriptor =
                getDescriptor().getMessageTypes().get(29);
        // Same single name as index 27, bound separately to index 29's classes.
        internal_static_persistence_UCAGetConvInfoAndUserList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvInfoAndUserList_descriptor,
                new String[]{"CrmemberNum",});
        // Index 30.
        internal_static_persistence_UCAGetMemberByGroup_descriptor =
                getDescriptor().getMessageTypes().get(30);
        // Four names. IsAnony, last in the list, binds to field index 3 and yields
        // getIsAnony-style method names.
        internal_static_persistence_UCAGetMemberByGroup_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetMemberByGroup_descriptor,
                new String[]{"Orgid", "Start", "Num", "IsAnony",});
        // Index 31.
        internal_static_persistence_UCAGetConvInfoAndMemberNumPage_descriptor =
                getDescriptor().getMessageTypes().get(31);
        // Two names: Convids with field 0 and CrmemberNums with field 1.
        internal_static_persistence_UCAGetConvInfoAndMemberNumPage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvInfoAndMemberNumPage_descriptor,
                new String[]{"Convids", "CrmemberNums",});
        // Index 32.
        internal_static_persistence_UCAQueryUserDeviceInfo_descriptor =
                getDescriptor().getMessageTypes().get(32);
        // AccessUrl pairs with field 1.
        internal_static_persistence_UCAQueryUserDeviceInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQueryUserDeviceInfo_descriptor,
                new String[]{"Convid", "AccessUrl",});
        // Index 33.
        internal_static_persistence_UCAGetAllUserDeviceInfo_descriptor =
                getDescriptor().getMessageTypes().get(33);
        // Empty name array for index 33.
        internal_static_persistence_UCAGetAllUserDeviceInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetAllUserDeviceInfo_descriptor,
                new String[]{});
        // Index 34.
        internal_static_persistence_UCAGetDeviceUsers_descriptor =
                getDescriptor().getMessageTypes().get(34);
        // Same two names as index 32; each table is independent.
        internal_static_persistence_UCAGetDeviceUsers_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetDeviceUsers_descriptor,
                new String[]{"Convid", "AccessUrl",});
        // Index 35.
        internal_static_persistence_UCAGetAllDeviceUrls_descriptor =
                getDescriptor().getMessageTypes().get(35);
        // Empty name array for index 35.
        internal_static_persistence_UCAGetAllDeviceUrls_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetAllDeviceUrls_descriptor,
                new String[]{});
        // Index 36.
        internal_static_persistence_UCAGetUserTenant_descriptor =
                getDescriptor().getMessageTypes().get(36);
        // One name, paired with field 0.
        internal_static_persistence_UCAGetUserTenant_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetUserTenant_descriptor,
                new String[]{"Convid",});
        // Index 37.
        internal_static_persistence_UCAGetAllUrls_descriptor =
                getDescriptor().getMessageTypes().get(37);
        // AccessUrl alone, paired with field 0.
        internal_static_persistence_UCAGetAllUrls_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetAllUrls_descriptor,
                new String[]{"AccessUrl",});
        // Index 38.
        internal_static_persistence_UCACheckTenant_descriptor =
                getDescriptor().getMessageTypes().get(38);
        // Single Convid name for index 38.
        internal_static_persistence_UCACheckTenant_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCACheckTenant_descriptor,
                new String[]{"Convid",});
        // Index 39.
        internal_static_persistence_UCAGetRecentNoReadTotal_descriptor =
                getDescriptor().getMessageTypes().get(39);
        // Time pairs with field 0.
        internal_static_persistence_UCAGetRecentNoReadTotal_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetRecentNoReadTotal_descriptor,
                new String[]{"Time",});
        // Index 40.
        internal_static_persistence_UCAGetTenantByUser_descriptor =
                getDescriptor().getMessageTypes().get(40);
        // One-element name array for index 40.
        internal_static_persistence_UCAGetTenantByUser_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetTenantByUser_descriptor,
                new String[]{"Convid",});
        // Index 41.
        internal_static_persistence_UCAHasNoReadOfflineMessageV2_descriptor =
                getDescriptor().getMessageTypes().get(41);
        // Time alone; the table holds a single accessor.
        internal_static_persistence_UCAHasNoReadOfflineMessageV2_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAHasNoReadOfflineMessageV2_descriptor,
                new String[]{"Time",});
        // Index 42.
        internal_static_persistence_UCAIsInConvGroup_descriptor =
                getDescriptor().getMessageTypes().get(42);
        // Two names, Convid then User.
        internal_static_persistence_UCAIsInConvGroup_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAIsInConvGroup_descriptor,
                new String[]{"Convid", "User",});
        // Index 43.
        internal_static_persistence_UCAIsGroupMember_descriptor =
                getDescriptor().getMessageTypes().get(43);
        // IsMember pairs with field 0. The library derives getIsMember and related names from it.
        internal_static_persistence_UCAIsGroupMember_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAIsGroupMember_descriptor,
                new String[]{"IsMember",});
        // Index 44.
        internal_static_persistence_SetConvPermissionData_descriptor =
                getDescriptor().getMessageTypes().get(44);
        // PolicyType pairs with field 0 and Users with field 1. The same pair recurs in several
        // tables below, each bound to its own message.
        internal_static_persistence_SetConvPermissionData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetConvPermissionData_descriptor,
                new String[]{"PolicyType", "Users",});
        // Index 45.
        internal_static_persistence_ClearConvPermissionData_descriptor =
                getDescriptor().getMessageTypes().get(45);
        // Same names as index 44, in a separate array for a separate message.
        internal_static_persistence_ClearConvPermissionData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_ClearConvPermissionData_descriptor,
                new String[]{"PolicyType", "Users",});
        // Index 46.
        internal_static_persistence_GetConvPermissionData_descriptor =
                getDescriptor().getMessageTypes().get(46);
        // Empty name array for index 46.
        internal_static_persistence_GetConvPermissionData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvPermissionData_descriptor,
                new String[]{});
        // Index 47.
        internal_static_persistence_AddConvPermissionUsers_descriptor =
                getDescriptor().getMessageTypes().get(47);
        // Two names matching the layout used by index 44.
        internal_static_persistence_AddConvPermissionUsers_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_AddConvPermissionUsers_descriptor,
                new String[]{"PolicyType", "Users",});
        // Index 48.
        internal_static_persistence_GetConvMaxMember_descriptor =
                getDescriptor().getMessageTypes().get(48);
        // Empty name array for index 48.
        internal_static_persistence_GetConvMaxMember_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvMaxMember_descriptor,
                new String[]{});
        // Index 49.
        internal_static_persistence_GetConvMaxMemberRedis_descriptor =
                getDescriptor().getMessageTypes().get(49);
        // PolicyType alone, paired with field 0.
        internal_static_persistence_GetConvMaxMemberRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvMaxMemberRedis_descriptor,
                new String[]{"PolicyType",});
        // Index 50.
        internal_static_persistence_GetConvHasPermissionUsers_descriptor =
                getDescriptor().getMessageTypes().get(50);
        // Users alone, paired with field 0.
        internal_static_persistence_GetConvHasPermissionUsers_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvHasPermissionUsers_descriptor,
                new String[]{"Users",});
        // Index 51.
        internal_static_persistence_GetCrossPermissionConvInfo_descriptor =
                getDescriptor().getMessageTypes().get(51);
        // Three names, ending with PolicyType at field index 2.
        internal_static_persistence_GetCrossPermissionConvInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetCrossPermissionConvInfo_descriptor,
                new String[]{"Convid", "User", "PolicyType",});
        // Index 52.
        internal_static_persistence_GetOrgInfo_descriptor =
                getDescriptor().getMessageTypes().get(52);
        // PolicyData pairs with field 0.
        internal_static_persistence_GetOrgInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetOrgInfo_descriptor,
                new String[]{"PolicyData",});
        // Index 53.
        internal_static_persistence_GetConvPermissionDataRedis_descriptor =
                getDescriptor().getMessageTypes().get(53);
        // Two names, PolicyType then Users.
        internal_static_persistence_GetConvPermissionDataRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvPermissionDataRedis_descriptor,
                new String[]{"PolicyType", "Users",});
        // Index 54.
        internal_static_persistence_ClearConvPermissionDataRedis_descriptor =
                getDescriptor().getMessageTypes().get(54);
        // Empty name array for index 54.
        internal_static_persistence_ClearConvPermissionDataRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_ClearConvPermissionDataRedis_descriptor,
                new String[]{});
        // Index 55.
        internal_static_persistence_AddConvPermissionUsersRedis_descriptor =
                getDescriptor().getMessageTypes().get(55);
        // Same two names as index 53.
        internal_static_persistence_AddConvPermissionUsersRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_AddConvPermissionUsersRedis_descriptor,
                new String[]{"PolicyType", "Users",});
        // Index 56.
        internal_static_persistence_SetConvPermissionDataRedis_descriptor =
                getDescriptor().getMessageTypes().get(56);
        // Empty name array for index 56.
        internal_static_persistence_SetConvPermissionDataRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetConvPermissionDataRedis_descriptor,
                new String[]{});
        // Index 57.
        internal_static_persistence_GetConvPermissionUsersRedis_descriptor =
                getDescriptor().getMessageTypes().get(57);
        // PolicyType alone for index 57.
        internal_static_persistence_GetConvPermissionUsersRedis_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvPermissionUsersRedis_descriptor,
                new String[]{"PolicyType",});
        // Index 58.
        internal_static_persistence_GetConvPermissionUsersRes_descriptor =
                getDescriptor().getMessageTypes().get(58);
        // This array has no trailing comma, but it is still one element long, the same as
        // {"Users",}.
        internal_static_persistence_GetConvPermissionUsersRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvPermissionUsersRes_descriptor,
                new String[]{"Users"});
        // Index 59.
        internal_static_persistence_UCALinkParseInfo_descriptor =
                getDescriptor().getMessageTypes().get(59);
        // Orgid pairs with field 0 and Words with field 1.
        internal_static_persistence_UCALinkParseInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCALinkParseInfo_descriptor,
                new String[]{"Orgid", "Words",});
        // Index 60.
        internal_static_persistence_UCAGetRobotType_descriptor =
                getDescriptor().getMessageTypes().get(60);
        // Empty name array for index 60.
        internal_static_persistence_UCAGetRobotType_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetRobotType_descriptor,
                new String[]{});
        // Index 61.
        internal_static_persistence_UCARobotLinkUrl_descriptor =
                getDescriptor().getMessageTypes().get(61);
        // Same two names as index 59, bound to index 61's classes.
        internal_static_persistence_UCARobotLinkUrl_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCARobotLinkUrl_descriptor,
                new String[]{"Orgid", "Words",});
        // Index 62.
        internal_static_persistence_UCAGetRobotRC_descriptor =
                getDescriptor().getMessageTypes().get(62);
        // Empty name array for index 62.
        internal_static_persistence_UCAGetRobotRC_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetRobotRC_descriptor,
                new String[]{});
        // Index 63.
        internal_static_persistence_GetLaunchUrl_descriptor =
                getDescriptor().getMessageTypes().get(63);
        // Orgid alone, paired with field 0.
        internal_static_persistence_GetLaunchUrl_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetLaunchUrl_descriptor,
                new String[]{"Orgid",});
        // Index 64.
        internal_static_persistence_RecordStatisticalActive_descriptor =
                getDescriptor().getMessageTypes().get(64);
        // Empty name array for index 64.
        internal_static_persistence_RecordStatisticalActive_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_RecordStatisticalActive_descriptor,
                new String[]{});
        // Index 65.
        internal_static_persistence_GetAppStatus_descriptor =
                getDescriptor().getMessageTypes().get(65);
        // One-element name array for index 65.
        internal_static_persistence_GetAppStatus_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetAppStatus_descriptor,
                new String[]{"Orgid",});
        // Index 66.
        internal_static_persistence_ChangeAppStatus_descriptor =
                getDescriptor().getMessageTypes().get(66);
        // IsChanged pairs with field 0 and Words with field 1.
        internal_static_persistence_ChangeAppStatus_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_ChangeAppStatus_descriptor,
                new String[]{"IsChanged", "Words",});
        // Index 67.
        internal_static_persistence_GetMyTenants_descriptor =
                getDescriptor().getMessageTypes().get(67);
        // Words alone for index 67.
        internal_static_persistence_GetMyTenants_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetMyTenants_descriptor,
                new String[]{"Words",});
        // Index 68.
        internal_static_persistence_GetTenantList_descriptor =
                getDescriptor().getMessageTypes().get(68);
        // Empty name array for index 68.
        internal_static_persistence_GetTenantList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetTenantList_descriptor,
                new String[]{});
        // Index 69.
        internal_static_persistence_MgntfParse_descriptor =
                getDescriptor().getMessageTypes().get(69);
        // One name, Words, paired with field 0.
        internal_static_persistence_MgntfParse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_MgntfParse_descriptor,
                new String[]{"Words",});
        // Index 70.
        internal_static_persistence_GetKxwHappyMgntf_descriptor =
                getDescriptor().getMessageTypes().get(70);
        // Empty name array for index 70.
        internal_static_persistence_GetKxwHappyMgntf_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetKxwHappyMgntf_descriptor,
                new String[]{});
        // Index 71.
        internal_static_persistence_GetMgntf_descriptor =
                getDescriptor().getMessageTypes().get(71);
        // Empty name array for index 71.
        internal_static_persistence_GetMgntf_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetMgntf_descriptor,
                new String[]{});
        // Index 72.
        internal_static_persistence_GetTaskCode_descriptor =
                getDescriptor().getMessageTypes().get(72);
        // Empty name array for index 72.
        internal_static_persistence_GetTaskCode_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetTaskCode_descriptor,
                new String[]{});
        // Index 73.
        internal_static_persistence_SMQGetMgntf_descriptor =
                getDescriptor().getMessageTypes().get(73);
        // Empty name array for index 73.
        internal_static_persistence_SMQGetMgntf_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SMQGetMgntf_descriptor,
                new String[]{});
        // Index 74.
        internal_static_persistence_SMQSetMgntf_descriptor =
                getDescriptor().getMessageTypes().get(74);
        // Same names as index 66, in a separate array.
        internal_static_persistence_SMQSetMgntf_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SMQSetMgntf_descriptor,
                new String[]{"IsChanged", "Words",});
        // Index 75.
        internal_static_persistence_SendGroupMsg_descriptor =
                getDescriptor().getMessageTypes().get(75);
        // Five names. TenantInfo, the last, binds to field index 4.
        internal_static_persistence_SendGroupMsg_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SendGroupMsg_descriptor,
                new String[]{"Content", "MsgTime", "QosFlag", "Convid", "TenantInfo",});
        // Index 76.
        internal_static_persistence_GetCseq_descriptor =
                getDescriptor().getMessageTypes().get(76);
        // Empty name array for index 76.
        internal_static_persistence_GetCseq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetCseq_descriptor,
                new String[]{});
        // Index 77.
        internal_static_persistence_SetCseq_descriptor =
                getDescriptor().getMessageTypes().get(77);
        // Five names. MsgTime pairs with field 3 and ConvMsgId with field 4.
        internal_static_persistence_SetCseq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetCseq_descriptor,
                new String[]{"User", "Platform", "Cseq", "MsgTime", "ConvMsgId",});
        // Index 78.
        internal_static_persistence_SetCseqRes_descriptor =
                getDescriptor().getMessageTypes().get(78);
        // Empty name array for index 78.
        internal_static_persistence_SetCseqRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetCseqRes_descriptor,
                new String[]{});
        // Index 79.
        internal_static_persistence_CheckCseq_descriptor =
                getDescriptor().getMessageTypes().get(79);
        // Three names: User, Platform, Cseq for fields 0 to 2.
        internal_static_persistence_CheckCseq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CheckCseq_descriptor,
                new String[]{"User", "Platform", "Cseq",});
        // Index 80.
        internal_static_persistence_CheckCseqRes_descriptor =
                getDescriptor().getMessageTypes().get(80);
        // MsgTime pairs with field 0 and ConvMsgId with field 1.
        internal_static_persistence_CheckCseqRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CheckCseqRes_descriptor,
                new String[]{"MsgTime", "ConvMsgId",});
        // Index 81.
        internal_static_persistence_GetConvSyncFlag_descriptor =
                getDescriptor().getMessageTypes().get(81);
        // Two names, MsgTime then Flag.
        internal_static_persistence_GetConvSyncFlag_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetConvSyncFlag_descriptor,
                new String[]{"MsgTime", "Flag",});
        // Index 82.
        internal_static_persistence_GetRecentSessionList_descriptor =
                getDescriptor().getMessageTypes().get(82);
        // Empty name array for index 82.
        internal_static_persistence_GetRecentSessionList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetRecentSessionList_descriptor,
                new String[]{});
        // Index 83.
        internal_static_persistence_SMQSendMgntfs_descriptor =
                getDescriptor().getMessageTypes().get(83);
        // Three names ending with Words at field index 2.
        internal_static_persistence_SMQSendMgntfs_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SMQSendMgntfs_descriptor,
                new String[]{"MsgTime", "Content", "Words",});
        // Index 84.
        internal_static_persistence_UcaShareStatisticalInfo_descriptor =
                getDescriptor().getMessageTypes().get(84);
        // Empty name array for index 84.
        internal_static_persistence_UcaShareStatisticalInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UcaShareStatisticalInfo_descriptor,
                new String[]{});
        // Index 85.
        internal_static_persistence_UCASendAckSynV2Item_descriptor =
                getDescriptor().getMessageTypes().get(85);
        // Eight names across two source lines form one array, so Flag pairs with field 6 and
        // TenantInfo with field 7.
        internal_static_persistence_UCASendAckSynV2Item_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASendAckSynV2Item_descriptor,
                new String[]{"SenderUid", "ConvMsgId", "MsgTime", "Content", "RecallFlag",
                        "QosFlag", "Flag", "TenantInfo",});
        // Index 86.
        internal_static_persistence_UCAGetConvByMsgId_descriptor =
                getDescriptor().getMessageTypes().get(86);
        // MsgTime alone, paired with field 0.
        internal_static_persistence_UCAGetConvByMsgId_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvByMsgId_descriptor,
                new String[]{"MsgTime",});
        // Index 87.
        internal_static_persistence_UCAGetConvByCseq_descriptor =
                getDescriptor().getMessageTypes().get(87);
        // ConvMsgId alone for index 87.
        internal_static_persistence_UCAGetConvByCseq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvByCseq_descriptor,
                new String[]{"ConvMsgId",});
        // Index 88.
        internal_static_persistence_UCASetQosCseq_descriptor =
                getDescriptor().getMessageTypes().get(88);
        // ConvMsgId pairs with field 0 and Limit with field 1.
        internal_static_persistence_UCASetQosCseq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASetQosCseq_descriptor,
                new String[]{"ConvMsgId", "Limit",});
        // Index 89.
        internal_static_persistence_UCAQosRes_descriptor =
                getDescriptor().getMessageTypes().get(89);
        // Msgs alone, paired with field 0.
        internal_static_persistence_UCAQosRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAQosRes_descriptor,
                new String[]{"Msgs",});
        // Index 90.
        internal_static_persistence_UCAGetLogicUrl_descriptor =
                getDescriptor().getMessageTypes().get(90);
        // User pairs with field 0 and Convid with field 1, the reverse order of some other tables
        // here; order follows each message's own field list.
        internal_static_persistence_UCAGetLogicUrl_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetLogicUrl_descriptor,
                new String[]{"User", "Convid",});
        // Index 91.
        internal_static_persistence_CheckCseqEncrypt_descriptor =
                getDescriptor().getMessageTypes().get(91);
        // ConvMsgId alone for index 91.
        internal_static_persistence_CheckCseqEncrypt_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CheckCseqEncrypt_descriptor,
                new String[]{"ConvMsgId",});
        // Index 92.
        internal_static_persistence_UCAGetConvsInfo_descriptor =
                getDescriptor().getMessageTypes().get(92);
        // Two names, User then Convids.
        internal_static_persistence_UCAGetConvsInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvsInfo_descriptor,
                new String[]{"User", "Convids",});
        // Index 93.
        internal_static_persistence_UCAGetConvsInfoRes_descriptor =
                getDescriptor().getMessageTypes().get(93);
        // ConvMsgIds pairs with field 0.
        internal_static_persistence_UCAGetConvsInfoRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetConvsInfoRes_descriptor,
                new String[]{"ConvMsgIds",});
        // Index 94.
        internal_static_persistence_UCAGetSyncMsg_descriptor =
                getDescriptor().getMessageTypes().get(94);
        // Three names: User, ConvMsgId, Convid.
        internal_static_persistence_UCAGetSyncMsg_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetSyncMsg_descriptor,
                new String[]{"User", "ConvMsgId", "Convid",});
        // Index 95.
        internal_static_persistence_UCAUploadConvSyncFlag_descriptor =
                getDescriptor().getMessageTypes().get(95);
        // Readnum pairs with field 0 and Time with field 1.
        internal_static_persistence_UCAUploadConvSyncFlag_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUploadConvSyncFlag_descriptor,
                new String[]{"Readnum", "Time",});
        // Index 96.
        internal_static_persistence_UCADisorderedMessage_descriptor =
                getDescriptor().getMessageTypes().get(96);
        // Uid and User are distinct names, so they yield distinct accessor methods on field 1 and
        // field 2.
        internal_static_persistence_UCADisorderedMessage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADisorderedMessage_descriptor,
                new String[]{"Convid", "Uid", "User",});
        // Index 97.
        internal_static_persistence_UCALatestSyncFlag_descriptor =
                getDescriptor().getMessageTypes().get(97);
        // Two names, ConvMsgId then Time.
        internal_static_persistence_UCALatestSyncFlag_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCALatestSyncFlag_descriptor,
                new String[]{"ConvMsgId", "Time",});
        // Index 98.
        internal_static_persistence_GetUnreadCount_descriptor =
                getDescriptor().getMessageTypes().get(98);
        // Partners alone, paired with field 0.
        internal_static_persistence_GetUnreadCount_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUnreadCount_descriptor,
                new String[]{"Partners",});
        // Index 99.
        internal_static_persistence_GetRecentList_descriptor =
                getDescriptor().getMessageTypes().get(99);
        // ConvMsgs alone for index 99.
        internal_static_persistence_GetRecentList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetRecentList_descriptor,
                new String[]{"ConvMsgs",});
        // Index 100 is the hundred-and-first declared message.
        internal_static_persistence_SetIsRead_descriptor =
                getDescriptor().getMessageTypes().get(100);
        // User pairs with field 0 and Read with field 1.
        internal_static_persistence_SetIsRead_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetIsRead_descriptor,
                new String[]{"User", "Read",});
        // Index 101.
        internal_static_persistence_UpdateUnreadReqV2_descriptor =
                getDescriptor().getMessageTypes().get(101);
        // Two names, ConvMsgId then UnreadNum.
        internal_static_persistence_UpdateUnreadReqV2_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UpdateUnreadReqV2_descriptor,
                new String[]{"ConvMsgId", "UnreadNum",});
        // Index 102.
        internal_static_persistence_HandleMessageResponse_descriptor =
                getDescriptor().getMessageTypes().get(102);
        // Three names ending with ReceiptInfos at field index 2.
        internal_static_persistence_HandleMessageResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_HandleMessageResponse_descriptor,
                new String[]{"Convid", "ConvMsgId", "ReceiptInfos",});
        // Index 103.
        internal_static_persistence_GateSyncConv_descriptor =
                getDescriptor().getMessageTypes().get(103);
        // Empty name array for index 103.
        internal_static_persistence_GateSyncConv_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GateSyncConv_descriptor,
                new String[]{});
        // Index 104.
        internal_static_persistence_GateInsertPullReceipt_descriptor =
                getDescriptor().getMessageTypes().get(104);
        // Convid, User and ConvMsgId pair with fields 0, 1 and 2.
        internal_static_persistence_GateInsertPullReceipt_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GateInsertPullReceipt_descriptor,
                new String[]{"Convid", "User", "ConvMsgId",});
        // Index 105.
        internal_static_persistence_GetHasReadInfo_descriptor =
                getDescriptor().getMessageTypes().get(105);
        // ReceiptSummary alone, paired with field 0.
        internal_static_persistence_GetHasReadInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetHasReadInfo_descriptor,
                new String[]{"ReceiptSummary",});
        // Index 106.
        internal_static_persistence_GetUnreadInfo_descriptor =
                getDescriptor().getMessageTypes().get(106);
        // Two names, Convid then ConvMsgId.
        internal_static_persistence_GetUnreadInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUnreadInfo_descriptor,
                new String[]{"Convid", "ConvMsgId",});
        // Index 107.
        internal_static_persistence_PullUnreadInfo_descriptor =
                getDescriptor().getMessageTypes().get(107);
        // ReceiptList alone for index 107.
        internal_static_persistence_PullUnreadInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_PullUnreadInfo_descriptor,
                new String[]{"ReceiptList",});
        // Index 108.
        internal_static_persistence_UcaInterChangeMsgReceipt_descriptor =
                getDescriptor().getMessageTypes().get(108);
        // Same two names as index 106, bound to index 108's classes.
        internal_static_persistence_UcaInterChangeMsgReceipt_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UcaInterChangeMsgReceipt_descriptor,
                new String[]{"Convid", "ConvMsgId",});
        // Index 109.
        internal_static_persistence_UcaPullReceiptSummary_descriptor =
                getDescriptor().getMessageTypes().get(109);
        // ReceiptSummary alone, as for index 105.
        internal_static_persistence_UcaPullReceiptSummary_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UcaPullReceiptSummary_descriptor,
                new String[]{"ReceiptSummary",});
        // Index 110.
        internal_static_persistence_UCADirOldRegister_descriptor =
                getDescriptor().getMessageTypes().get(110);
        // Six names over two lines form one array. Region, the last, binds to field index 5.
        internal_static_persistence_UCADirOldRegister_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirOldRegister_descriptor,
                new String[]{"PointId", "PlatformType", "AccessUrl", "Info", "Status",
                        "Region",});
        // Index 111.
        internal_static_persistence_UCAGetBinaryInfo_descriptor =
                getDescriptor().getMessageTypes().get(111);
        // User pairs with field 0 and Field with field 1. The name Field is used as it stands to
        // form getField-style method names.
        internal_static_persistence_UCAGetBinaryInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetBinaryInfo_descriptor,
                new String[]{"User", "Field",});
        // Index 112.
        internal_static_persistence_UCAAddBinaryInfo_descriptor =
                getDescriptor().getMessageTypes().get(112);
        // Info alone for index 112.
        internal_static_persistence_UCAAddBinaryInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAAddBinaryInfo_descriptor,
                new String[]{"Info",});
        // Index 113.
        internal_static_persistence_UCADelBinaryInfo_descriptor =
                getDescriptor().getMessageTypes().get(113);
        // Empty name array for index 113.
        internal_static_persistence_UCADelBinaryInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADelBinaryInfo_descriptor,
                new String[]{});
        // Index 114.
        internal_static_persistence_UCADirBinaryRegister_descriptor =
                getDescriptor().getMessageTypes().get(114);
        // Three names: User, PlatformType, PointId.
        internal_static_persistence_UCADirBinaryRegister_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBinaryRegister_descriptor,
                new String[]{"User", "PlatformType", "PointId",});
        // Index 115.
        internal_static_persistence_UCADirBinaryTerminate_descriptor =
                getDescriptor().getMessageTypes().get(115);
        // Info alone, paired with field 0.
        internal_static_persistence_UCADirBinaryTerminate_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBinaryTerminate_descriptor,
                new String[]{"Info",});
        // Index 116.
        internal_static_persistence_UCADirBinaryTerminated_descriptor =
                getDescriptor().getMessageTypes().get(116);
        // Info pairs with field 0 and NewAccessurl with field 1; method names keep the lowercase u
        // in Accessurl.
        internal_static_persistence_UCADirBinaryTerminated_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBinaryTerminated_descriptor,
                new String[]{"Info", "NewAccessurl",});
        // Index 117.
        internal_static_persistence_UCAAESKeyApplyBinary_descriptor =
                getDescriptor().getMessageTypes().get(117);
        // Empty name array for index 117.
        internal_static_persistence_UCAAESKeyApplyBinary_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAAESKeyApplyBinary_descriptor,
                new String[]{});
        // Index 118.
        internal_static_persistence_UCADirBinarySetExpires_descriptor =
                getDescriptor().getMessageTypes().get(118);
        // Two names, Info then Expiresms.
        internal_static_persistence_UCADirBinarySetExpires_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBinarySetExpires_descriptor,
                new String[]{"Info", "Expiresms",});
        // Index 119.
        internal_static_persistence_UCADirBinaryGetUrl_descriptor =
                getDescriptor().getMessageTypes().get(119);
        // PreAccessUrl alone for index 119.
        internal_static_persistence_UCADirBinaryGetUrl_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBinaryGetUrl_descriptor,
                new String[]{"PreAccessUrl",});
        // Index 120.
        internal_static_persistence_UCABatchAddBinaryInfo_descriptor =
                getDescriptor().getMessageTypes().get(120);
        // Users alone, paired with field 0.
        internal_static_persistence_UCABatchAddBinaryInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCABatchAddBinaryInfo_descriptor,
                new String[]{"Users",});
        // Index 121.
        internal_static_persistence_UCABatchDelBinaryInfo_descriptor =
                getDescriptor().getMessageTypes().get(121);
        // Infos alone for index 121.
        internal_static_persistence_UCABatchDelBinaryInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCABatchDelBinaryInfo_descriptor,
                new String[]{"Infos",});
        // Index 122.
        internal_static_persistence_UCABatchDirBinaryTerminate_descriptor =
                getDescriptor().getMessageTypes().get(122);
        // Info alone, paired with field 0.
        internal_static_persistence_UCABatchDirBinaryTerminate_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCABatchDirBinaryTerminate_descriptor,
                new String[]{"Info",});
        // Index 123.
        internal_static_persistence_UCADirBatchBinaryGetUrlResponse_descriptor =
                getDescriptor().getMessageTypes().get(123);
        // Empty name array for index 123.
        internal_static_persistence_UCADirBatchBinaryGetUrlResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADirBatchBinaryGetUrlResponse_descriptor,
                new String[]{});
        // Index 124.
        internal_static_persistence_UCAGetBinaryByInfoReq_descriptor =
                getDescriptor().getMessageTypes().get(124);
        // Info alone for index 124.
        internal_static_persistence_UCAGetBinaryByInfoReq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetBinaryByInfoReq_descriptor,
                new String[]{"Info",});
        // Index 125.
        internal_static_persistence_UCAGetBinaryByInfoRes_descriptor =
                getDescriptor().getMessageTypes().get(125);
        // Empty name array for index 125.
        internal_static_persistence_UCAGetBinaryByInfoRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetBinaryByInfoRes_descriptor,
                new String[]{});
        // Index 126.
        internal_static_persistence_UCAGetAncestorTenantReq_descriptor =
                getDescriptor().getMessageTypes().get(126);
        // User alone, paired with field 0.
        internal_static_persistence_UCAGetAncestorTenantReq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetAncestorTenantReq_descriptor,
                new String[]{"User",});
        // Index 127.
        internal_static_persistence_UCAGetAncestorTenantRes_descriptor =
                getDescriptor().getMessageTypes().get(127);
        // Field alone for index 127.
        internal_static_persistence_UCAGetAncestorTenantRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetAncestorTenantRes_descriptor,
                new String[]{"Field",});
        // Index 128.
        internal_static_persistence_UCAGetTenantBaseInfoReq_descriptor =
                getDescriptor().getMessageTypes().get(128);
        // Info alone, paired with field 0.
        internal_static_persistence_UCAGetTenantBaseInfoReq_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetTenantBaseInfoReq_descriptor,
                new String[]{"Info",});
        // Index 129.
        internal_static_persistence_UCAGetTenantBaseInfoRes_descriptor =
                getDescriptor().getMessageTypes().get(129);
        // Empty name array for index 129.
        internal_static_persistence_UCAGetTenantBaseInfoRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetTenantBaseInfoRes_descriptor,
                new String[]{});
        // Index 130.
        internal_static_persistence_SendMsgV3_descriptor =
                getDescriptor().getMessageTypes().get(130);
        // Fourteen names, the longest list here. Counting from zero, ConvMsgId is field 3, MsgSeq
        // is field 10 and TenantInfo is field 13.
        internal_static_persistence_SendMsgV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SendMsgV3_descriptor,
                new String[]{"Sender", "Convid", "Convtype", "ConvMsgId", "Content",
                        "InboxId", "MsgTime", "ListenFlag", "HasRead", "RecallFlag", "MsgSeq",
                        "QosFlag", "Flag", "TenantInfo",});
        // Index 131.
        internal_static_persistence_SendHoldMessage_descriptor =
                getDescriptor().getMessageTypes().get(131);
        // User pairs with field 0 and Msg with field 1.
        internal_static_persistence_SendHoldMessage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SendHoldMessage_descriptor,
                new String[]{"User", "Msg",});
        // Index 132.
        internal_static_persistence_SendHoldMessageRes_descriptor =
                getDescriptor().getMessageTypes().get(132);
        // Two names, InboxId then IsSuccess.
        internal_static_persistence_SendHoldMessageRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SendHoldMessageRes_descriptor,
                new String[]{"InboxId", "IsSuccess",});
        // Index 133.
        internal_static_persistence_UCAGetOfflineMessageV3_descriptor =
                getDescriptor().getMessageTypes().get(133);
        // Inboxid is spelled differently from InboxId in index 132's table. Lookup is
        // case-sensitive, so the two produce different method names.
        internal_static_persistence_UCAGetOfflineMessageV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetOfflineMessageV3_descriptor,
                new String[]{"User", "Platform", "Limit", "Inboxid", "IsOffline",});
        // Index 134.
        internal_static_persistence_UCAGetOfflineMessageV3Response_descriptor =
                getDescriptor().getMessageTypes().get(134);
        // Msgs pairs with field 0 and Inboxid with field 1.
        internal_static_persistence_UCAGetOfflineMessageV3Response_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetOfflineMessageV3Response_descriptor,
                new String[]{"Msgs", "Inboxid",});
        // Index 135.
        internal_static_persistence_UCASendMsgToWeb_descriptor =
                getDescriptor().getMessageTypes().get(135);
        // Two names, Users then Msg.
        internal_static_persistence_UCASendMsgToWeb_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASendMsgToWeb_descriptor,
                new String[]{"Users", "Msg",});
        // Index 136.
        internal_static_persistence_UCASendMsgToWebRes_descriptor =
                getDescriptor().getMessageTypes().get(136);
        // InboxIds pairs with field 0 and IsSuccess with field 1.
        internal_static_persistence_UCASendMsgToWebRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASendMsgToWebRes_descriptor,
                new String[]{"InboxIds", "IsSuccess",});
        // Index 137.
        internal_static_persistence_UCADeleteMessageV3_descriptor =
                getDescriptor().getMessageTypes().get(137);
        // Three names: User, Platform, Inboxid.
        internal_static_persistence_UCADeleteMessageV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADeleteMessageV3_descriptor,
                new String[]{"User", "Platform", "Inboxid",});
        // Index 138.
        internal_static_persistence_UCAGinkoUserLogin_descriptor =
                getDescriptor().getMessageTypes().get(138);
        // Empty name array for index 138.
        internal_static_persistence_UCAGinkoUserLogin_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGinkoUserLogin_descriptor,
                new String[]{});
        // Index 139.
        internal_static_persistence_UCAGinkoUserLogout_descriptor =
                getDescriptor().getMessageTypes().get(139);
        // Two names, User then Platform.
        internal_static_persistence_UCAGinkoUserLogout_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGinkoUserLogout_descriptor,
                new String[]{"User", "Platform",});
        // Index 140.
        internal_static_persistence_CGGetInboxId_descriptor =
                getDescriptor().getMessageTypes().get(140);
        // Inboxid alone, paired with field 0.
        internal_static_persistence_CGGetInboxId_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CGGetInboxId_descriptor,
                new String[]{"Inboxid",});
        // Index 141.
        internal_static_persistence_GetUserConfig_descriptor =
                getDescriptor().getMessageTypes().get(141);
        // Val pairs with field 0 and Time with field 1.
        internal_static_persistence_GetUserConfig_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUserConfig_descriptor,
                new String[]{"Val", "Time",});
        // Index 142.
        internal_static_persistence_GetUserConfigRes_descriptor =
                getDescriptor().getMessageTypes().get(142);
        // Four names ending with Type at field index 3.
        internal_static_persistence_GetUserConfigRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUserConfigRes_descriptor,
                new String[]{"User", "Val", "Time", "Type",});
        // Index 143.
        internal_static_persistence_BatchGetUserConfig_descriptor =
                getDescriptor().getMessageTypes().get(143);
        // Empty name array for index 143.
        internal_static_persistence_BatchGetUserConfig_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_BatchGetUserConfig_descriptor,
                new String[]{});
        // Index 144.
        internal_static_persistence_BatchGetUserConfigRes_descriptor =
                getDescriptor().getMessageTypes().get(144);
        // Four names, with Users where index 142 has User.
        internal_static_persistence_BatchGetUserConfigRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_BatchGetUserConfigRes_descriptor,
                new String[]{"Users", "Val", "Time", "Type",});
        // Index 145.
        internal_static_persistence_UCAGetProgressV3_descriptor =
                getDescriptor().getMessageTypes().get(145);
        // Empty name array for index 145.
        internal_static_persistence_UCAGetProgressV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetProgressV3_descriptor,
                new String[]{});
        // Index 146.
        internal_static_persistence_UCASetProgressV3_descriptor =
                getDescriptor().getMessageTypes().get(146);
        // Three names: User, Type, RecentTime.
        internal_static_persistence_UCASetProgressV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASetProgressV3_descriptor,
                new String[]{"User", "Type", "RecentTime",});
        // Index 147.
        internal_static_persistence_UCAGetProgressV3Res_descriptor =
                getDescriptor().getMessageTypes().get(147);
        // Infos alone for index 147.
        internal_static_persistence_UCAGetProgressV3Res_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAGetProgressV3Res_descriptor,
                new String[]{"Infos",});
        // Index 148.
        internal_static_persistence_UCASetProgressRedisAsync_descriptor =
                getDescriptor().getMessageTypes().get(148);
        // Four names: User, Type, Page and Num pair with fields 0 to 3.
        internal_static_persistence_UCASetProgressRedisAsync_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASetProgressRedisAsync_descriptor,
                new String[]{"User", "Type", "Page", "Num",});
        // Index 149.
        internal_static_persistence_UCADelDirtyMessage_descriptor =
                getDescriptor().getMessageTypes().get(149);
        // Infos alone, paired with field 0.
        internal_static_persistence_UCADelDirtyMessage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCADelDirtyMessage_descriptor,
                new String[]{"Infos",});
        // Index 150.
        internal_static_persistence_UCASetProgressZSetAsync_descriptor =
                getDescriptor().getMessageTypes().get(150);
        // Same three names as index 146 in a different order, because each list follows its own
        // message's field order.
        internal_static_persistence_UCASetProgressZSetAsync_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASetProgressZSetAsync_descriptor,
                new String[]{"User", "RecentTime", "Type",});
        // Index 151.
        internal_static_persistence_UCAUpdateOfflineCount_descriptor =
                getDescriptor().getMessageTypes().get(151);
        // Empty name array for index 151.
        internal_static_persistence_UCAUpdateOfflineCount_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateOfflineCount_descriptor,
                new String[]{});
        // Index 152.
        internal_static_persistence_UCAUpdateOfflineCountAsync_descriptor =
                getDescriptor().getMessageTypes().get(152);
        // Three names: Users, RecentTime, Type.
        internal_static_persistence_UCAUpdateOfflineCountAsync_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateOfflineCountAsync_descriptor,
                new String[]{"Users", "RecentTime", "Type",});
        // Index 153.
        internal_static_persistence_UCAUpdateOfflineCountAsyncRes_descriptor =
                getDescriptor().getMessageTypes().get(153);
        // Empty name array for index 153.
        internal_static_persistence_UCAUpdateOfflineCountAsyncRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateOfflineCountAsyncRes_descriptor,
                new String[]{});
        // Index 154.
        internal_static_persistence_GetNoticeRedisV3_descriptor =
                getDescriptor().getMessageTypes().get(154);
        // User alone, paired with field 0.
        internal_static_persistence_GetNoticeRedisV3_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetNoticeRedisV3_descriptor,
                new String[]{"User",});
        // Index 155.
        internal_static_persistence_RecordFullSyncSP_descriptor =
                getDescriptor().getMessageTypes().get(155);
        // Total alone for index 155.
        internal_static_persistence_RecordFullSyncSP_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_RecordFullSyncSP_descriptor,
                new String[]{"Total",});
        // Index 156.
        internal_static_persistence_RecordFullSyncUser_descriptor =
                getDescriptor().getMessageTypes().get(156);
        // User pairs with field 0 and Total with field 1.
        internal_static_persistence_RecordFullSyncUser_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_RecordFullSyncUser_descriptor,
                new String[]{"User", "Total",});
        // Index 157.
        internal_static_persistence_HotFPI_descriptor =
                getDescriptor().getMessageTypes().get(157);
        // Empty name array for index 157.
        internal_static_persistence_HotFPI_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_HotFPI_descriptor,
                new String[]{});
        // Index 158.
        internal_static_persistence_IncrifpInfo_descriptor =
                getDescriptor().getMessageTypes().get(158);
        // Two names, User then Num.
        internal_static_persistence_IncrifpInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_IncrifpInfo_descriptor,
                new String[]{"User", "Num",});
        // Index 159.
        internal_static_persistence_CheckUserFullSync_descriptor =
                getDescriptor().getMessageTypes().get(159);
        // Total alone for index 159.
        internal_static_persistence_CheckUserFullSync_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CheckUserFullSync_descriptor,
                new String[]{"Total",});
        // Index 160.
        internal_static_persistence_UCAUpdateMfgSession_descriptor =
                getDescriptor().getMessageTypes().get(160);
        // Users pairs with field 0 and Num with field 1.
        internal_static_persistence_UCAUpdateMfgSession_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCAUpdateMfgSession_descriptor,
                new String[]{"Users", "Num",});
        // Index 161.
        internal_static_persistence_UCASendPullAllRes_descriptor =
                getDescriptor().getMessageTypes().get(161);
        // Total alone, paired with field 0.
        internal_static_persistence_UCASendPullAllRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASendPullAllRes_descriptor,
                new String[]{"Total",});
        // Index 162.
        internal_static_persistence_UCASendPullConvIdsRes_descriptor =
                getDescriptor().getMessageTypes().get(162);
        // ConvMsgid, with a lowercase i, yields getConvMsgid, not getConvMsgId. Case must match
        // the generated method exactly.
        internal_static_persistence_UCASendPullConvIdsRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASendPullConvIdsRes_descriptor,
                new String[]{"User", "Convid", "ConvMsgid",});
        // Index 163.
        internal_static_persistence_UCASyncUserBadgeValue_descriptor =
                getDescriptor().getMessageTypes().get(163);
        // Badge alone for index 163.
        internal_static_persistence_UCASyncUserBadgeValue_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASyncUserBadgeValue_descriptor,
                new String[]{"Badge",});
        // Index 164.
        internal_static_persistence_UCASetUserOfflineFlag_descriptor =
                getDescriptor().getMessageTypes().get(164);
        // Same three names as index 162.
        internal_static_persistence_UCASetUserOfflineFlag_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASetUserOfflineFlag_descriptor,
                new String[]{"User", "Convid", "ConvMsgid",});
        // Index 165.
        internal_static_persistence_UCASyncUserBadge_descriptor =
                getDescriptor().getMessageTypes().get(165);
        // Badge alone, paired with field 0.
        internal_static_persistence_UCASyncUserBadge_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_UCASyncUserBadge_descriptor,
                new String[]{"Badge",});
        // Index 166.
        internal_static_persistence_SaveSyncIndex_descriptor =
                getDescriptor().getMessageTypes().get(166);
        // Four names: User, Convid, LastconvMsgid, Unreadcount for fields 0 to 3.
        internal_static_persistence_SaveSyncIndex_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SaveSyncIndex_descriptor,
                new String[]{"User", "Convid", "LastconvMsgid", "Unreadcount",});
        // Index 167.
        internal_static_persistence_GatewayStartNotify_descriptor =
                getDescriptor().getMessageTypes().get(167);
        // Empty name array for index 167.
        internal_static_persistence_GatewayStartNotify_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GatewayStartNotify_descriptor,
                new String[]{});
        // Index 168. The lowercase start of the name does not matter here; lookup is by position
        // in the top-level list.
        internal_static_persistence_tagGatewayUserLoginEvent_descriptor =
                getDescriptor().getMessageTypes().get(168);
        // Eight names over two lines form one array. PointId, the last, binds to field index 7.
        internal_static_persistence_tagGatewayUserLoginEvent_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_tagGatewayUserLoginEvent_descriptor,
                new String[]{"Recordid", "User", "Platform", "Clientaddr", "Serveraddr",
                        "Extrainfo", "Time", "PointId",});
        // Index 169.
        internal_static_persistence_GetMessageCountersData_descriptor =
                getDescriptor().getMessageTypes().get(169);
        // Empty name array for index 169.
        internal_static_persistence_GetMessageCountersData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetMessageCountersData_descriptor,
                new String[]{});
        // Index 170.
        internal_static_persistence_SetMessageCountersData_descriptor =
                getDescriptor().getMessageTypes().get(170);
        // Seven names, so TenantInfo binds to field index 6.
        internal_static_persistence_SetMessageCountersData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_SetMessageCountersData_descriptor,
                new String[]{"Recordid", "SendmsgTotal", "RecvmsgTotal", "ResendmsgTotal", "Time", "User", "TenantInfo",});
        // Index 171.
        internal_static_persistence_IncremUserTerminalNum_descriptor =
                getDescriptor().getMessageTypes().get(171);
        // Empty name array for index 171.
        internal_static_persistence_IncremUserTerminalNum_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_IncremUserTerminalNum_descriptor,
                new String[]{});
        // Index 172.
        internal_static_persistence_CheckUserTerinalNumber_descriptor =
                getDescriptor().getMessageTypes().get(172);
        // Five names ending with RepeatTimes at field index 4; Contents here is a different name
        // from Content in the next table.
        internal_static_persistence_CheckUserTerinalNumber_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_CheckUserTerinalNumber_descriptor,
                new String[]{"ComponentId", "MessageType", "Timestamp", "Contents", "RepeatTimes",});
        // Index 173.
        internal_static_persistence_MessageQueueRequest_descriptor =
                getDescriptor().getMessageTypes().get(173);
        // Four names: ComponentId, MessageType, Timestamp, Content.
        internal_static_persistence_MessageQueueRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_MessageQueueRequest_descriptor,
                new String[]{"ComponentId", "MessageType", "Timestamp", "Content",});
        // Index 174.
        internal_static_persistence_PushNotifyByMsgQueue_descriptor =
                getDescriptor().getMessageTypes().get(174);
        // Six names over two lines form one array. IsMerge, the last, binds to field index 5.
        internal_static_persistence_PushNotifyByMsgQueue_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_PushNotifyByMsgQueue_descriptor,
                new String[]{"User", "ComponentId", "MessageType", "Content", "Ttl",
                        "IsMerge",});
        // Index 175.
        internal_static_persistence_DirtyData_descriptor =
                getDescriptor().getMessageTypes().get(175);
        // Empty name array for index 175.
        internal_static_persistence_DirtyData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_DirtyData_descriptor,
                new String[]{});
        // Index 176.
        internal_static_persistence_MessageQueueRequestV2_descriptor =
                getDescriptor().getMessageTypes().get(176);
        // User pairs with field 0 and LastTime with field 1.
        internal_static_persistence_MessageQueueRequestV2_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_MessageQueueRequestV2_descriptor,
                new String[]{"User", "LastTime",});
        // Index 177.
        internal_static_persistence_PushNotifyMsgQueueByShell_descriptor =
                getDescriptor().getMessageTypes().get(177);
        // Two names, Mgntfs then Umgntfs.
        internal_static_persistence_PushNotifyMsgQueueByShell_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_PushNotifyMsgQueueByShell_descriptor,
                new String[]{"Mgntfs", "Umgntfs",});
        // Index 178 comes from the top-level list. Despite the underscore in the field name, this
        // is a top-level message, not a nested type.
        internal_static_persistence_PushNotifyByMsgQueue_ShellParam_descriptor =
                getDescriptor().getMessageTypes().get(178);
        // Same six-name layout as index 174, except field 0 is Users rather than User.
        internal_static_persistence_PushNotifyByMsgQueue_ShellParam_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_PushNotifyByMsgQueue_ShellParam_descriptor,
                new String[]{"Users", "ComponentId", "MessageType", "Content", "Ttl",
                        "IsMerge",});
        // Index 179, another top-level entry whose field name contains an underscore.
        internal_static_persistence_MessageQueueRequest_ShellReturn_descriptor =
                getDescriptor().getMessageTypes().get(179);
        // Empty name array for index 179.
        internal_static_persistence_MessageQueueRequest_ShellReturn_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_MessageQueueRequest_ShellReturn_descriptor,
                new String[]{});
        // Index 180.
        internal_static_persistence_GetUserConvType_descriptor =
                getDescriptor().getMessageTypes().get(180);
        // Two names, User then Convid.
        internal_static_persistence_GetUserConvType_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUserConvType_descriptor,
                new String[]{"User", "Convid",});
        // Index 181 is the last entry, making 182 top-level message types in all.
        internal_static_persistence_GetUserConvTypeRes_descriptor =
                getDescriptor().getMessageTypes().get(181);
        // Unread alone, paired with field 0. This is the last table built before the method
        // returns.
        internal_static_persistence_GetUserConvTypeRes_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_persistence_GetUserConvTypeRes_descriptor,
                new String[]{"Unread",});
        // Returning null tells protobuf that no extension registry is needed, so it does not
        // reparse the file's options. A non-null registry would make it reparse them with that
        // registry.
        return null;
    }
}
