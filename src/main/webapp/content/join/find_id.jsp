<%@ include file="/content/menu.jspf"%>
<h2>아이디 찾기</h2>
<form method="post" action="find_id.do">
	이름 <input name="name"> 이메일 <input name="email1">@<input name="email2">
	<input type="submit" value="찾기">
</form>
<c:if test="${not empty findId}"><p>아이디: ${findId.id}</p></c:if>
<c:if test="${result_ == 0}"><p>일치하는 회원이 없습니다.</p></c:if>
</body></html>
